/*
 * Holds five loan-cancellation strings that Gson maps from JSON keys of the same names, including
 * an email ID and a last date to cancel.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Non-null types with empty defaults mean a missing key reads as an empty string.
 */
data class CancelLoanAppMessages(

    @SerializedName("emailId")
    val emailId: String="",

    @SerializedName("popUpScreen")
	val popUpScreen: String="",

    @SerializedName("cancelLoanRequest")
    val cancelLoanRequest: String="",

    @SerializedName("lastDatetoCancel")
    val lastDatetoCancel: String="",

    @SerializedName("cancelLoanScreen")
    val cancelLoanScreen: String=""

)
