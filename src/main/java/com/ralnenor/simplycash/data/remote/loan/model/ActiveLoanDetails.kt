package com.ralnenor.simplycash.data.remote.loan.model

import com.ralnenor.simplycash.data.remote.calbenix.CalbeNix
import ra.c_2

/**
 * Every field defaults to null. Only error is a var that can be reassigned. customerOS is
 * annotated with "activeLoanDetails", not its own name.
 */
data class ActiveLoanDetails(
    @c_2("error")
    var error: String? = null,

    @c_2("isInsuranceApplicable")
    val isInsuranceApplicable: String? = null,

    @c_2("totalLoanAmount")
    val totalLoanAmount: String? = null,

    @c_2("lmsLanNo")
    val lmsLanNo: String? = null,

    @c_2("activeLoanDetails")
    val customerOS: CustomerOS? = null,

    @c_2("obnoVo")
    val obnoVo: ObnoVo? = null,

    @c_2("cancelLoanAppMessages")
    val cancelLoanAppMessages: CancelLoanAppMessages? = null,

    @c_2("paytmCalbeNix")
    val paytmCalbeNix: CalbeNix? = null
)
