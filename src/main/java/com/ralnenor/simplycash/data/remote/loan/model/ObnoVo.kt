package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every field defaults to 0.0 or an empty string, so an unset value looks the same as a real zero
 * or blank. Here tenure and dueDay are strings, while LoanDetail holds tenure as an Int.
 */
data class ObnoVo(
    @c_2("emi")
    val emi: Double = 0.0,
    @c_2("processingFeeType")
    val processingFeeType: String ="",
    @c_2("lmsAppId")
    val lmsAppId: String ="",
    @c_2("dueDay")
    val dueDay: String ="",
    @c_2("approvedLoanAmount")
    val approvedLoanAmount: Double = 0.0,
    @c_2("roi")
    val roi: Double = 0.0,
    @c_2("loanAmount")
    val loanAmount: Double = 0.0,
    @c_2("processingFee")
    val processingFee: Double = 0.0,
    @c_2("firstInstallmentDate")
    val firstInstallmentDate: String ="",
    @c_2("beneficiaryBankName")
    val beneficiaryBankName: String ="",
    @c_2("accountNo")
    val accountNo: String ="",
    @c_2("name")
    val name: String ="",
    @c_2("disbursementAmount")
    val disbursementAmount: Double = 0.0,
    @c_2("loanApplicationNumber")
    val loanApplicationNumber: String ="",
    @c_2("requestedDate")
    val requestedDate: String ="",
    @c_2("tenure")
    val tenure: String ="",
    @c_2("processingFeeRate")
    val processingFeeRate: Double = 0.0
)
