package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import ra.c_2

/**
 * Every value, including amounts, dates and account details, is kept as a string that defaults to
 * empty, so a missing key looks the same as an empty one.
 */
data class Notes(
    @c_2("WLH_ID")
    val wlhId: String = "",
    @c_2("SCHEME_REFERENCE")
    val schemeReference: String = "",
    @c_2("MOBILE_NUMBER")
    val mobileNumber: String = "",
    @c_2("CUSTOMER_ADDITIONAL_INFORM ATION")
    val customerAdditionalInformAtion: String = "",
    @c_2("END_DATE")
    val endDate: String = "",
    @c_2("LMS_APP_ID")
    val lmsAppId: String = "",
    @c_2("START_DATE")
    val startDate: String = "",
    @c_2("BANK_BRANCH_NAME")
    val bankBranchName: String = "",
    @c_2("ACCOUNT_HOLDER_NAM E")
    val accountHolderNamE: String = "",
    @c_2("EMAIL")
    val email: String = "",
    @c_2("DEBIT_AMOUNT")
    val debitAmount: String = "",
    @c_2("ACCOUNT_TY PE")
    val accountTyPe: String = "",
    @c_2("FREQUEN CY")
    val frequenCy: String = "",
    @c_2("ACCOUNT_NUMBER")
    val accountNumber: String = "",
    @c_2("IFS C")
    val ifsC: String = ""
)
