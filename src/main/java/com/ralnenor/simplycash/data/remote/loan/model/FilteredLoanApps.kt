/*
 * Gson wrapper for the loanAppList JSON array, which stays null when that key is absent.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class FilteredLoanApps(
    @SerializedName("loanAppList")
    val loanAppList: List<LoanAppListItem>? = null
)
