/*
 * Wraps the loan application list with an error string that has no default.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class LoanAppListResponse(
    @field:SerializedName("loanAppList") val loanAppList: List<LoanAppListItem>? = null,
    var error: String?
)
