package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every field is nullable and defaults to null, so an unset value stays distinct from zero and
 * callers must handle null.
 */
data class LoanDetail(
    @c_2("emi")
    val emi: Double? = null,
    @c_2("rate")
    val rate: Double? = null,
    @c_2("purposeOfLoanId")
    val purposeOfLoanId: String? = null,
    @c_2("purposeOfLoanOther")
    val purposeOfLoanOther: String? = null,
    @c_2("id")
    val id: Int? = null,
    @c_2("loanAmount")
    val loanAmount: Double? = null,
    @c_2("tenure")
    val tenure: Int? = null,
    @c_2("totalRepaymentAmount")
    val totalRepaymentAmount: Double? = null,
    @c_2("processingFeeType")
    val processingFeeType: String? = null,
    @c_2("processingFeeRate")
    val processingFeeRate: Double? = null,
    @c_2("processingFee")
    val processingFee: Double? = null,
    @c_2("processingFeeAmount")
    val processingFeeAmount: Double? = null
)
