/*
 * Holds the extra block of a Valbemex init reply as Gson-mapped strings: bank account details, EMI
 * amount and frequency, start and end dates, and applicant name.
 */
package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson uses, and any
 * key absent from the JSON stays an empty string.
 */
data class Extra(
    @SerializedName("bank_account_number")
    val bankAccountNumber: String = "",
    @SerializedName("emi_amount")
    val emiAmount: String = "",
    @SerializedName("emi_frequency")
    val emiFrequency: String = "",
    @SerializedName("bank_name")
    val bankName: String = "",
    @SerializedName("bank_account_ifsc ")
    val bankAccountIfsc: String = "",
    @SerializedName("emi_start_d ate")
    val emiStartDAte: String = "",
    @SerializedName("emi_end_date")
    val emiEndDate: String = "",
    @SerializedName("applicant_name")
    val applicantName: String = ""
)
