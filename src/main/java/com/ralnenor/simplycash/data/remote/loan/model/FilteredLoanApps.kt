package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * The list defaults to null, so callers must handle null as well as empty.
 */
data class FilteredLoanApps(
    @c_2("loanAppList")
    val loanAppList: List<LoanAppListItem>? = null
)
