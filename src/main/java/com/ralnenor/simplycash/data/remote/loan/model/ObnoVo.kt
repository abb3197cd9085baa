/*
 * Describes a loan as a value object mapped by Gson. Its properties keep the JSON key names set in
 * their annotations, so renaming a Kotlin property does not change the JSON format.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to 0.0 or an empty string, so Kotlin generates a no-argument constructor
 * and an absent JSON key leaves that default in place. A zero or empty value therefore cannot be
 * told apart from a missing key. Unlike LoanDetail, tenure here is a String, and the rate arrives
 * under the key roi.
 */
data class ObnoVo(
    @SerializedName("emi")
    val emi: Double = 0.0,
    @SerializedName("processingFeeType")
    val processingFeeType: String ="",
    @SerializedName("lmsAppId")
    val lmsAppId: String ="",
    @SerializedName("dueDay")
    val dueDay: String ="",
    @SerializedName("approvedLoanAmount")
    val approvedLoanAmount: Double = 0.0,
    @SerializedName("roi")
    val roi: Double = 0.0,
    @SerializedName("loanAmount")
    val loanAmount: Double = 0.0,
    @SerializedName("processingFee")
    val processingFee: Double = 0.0,
    @SerializedName("firstInstallmentDate")
    val firstInstallmentDate: String ="",
    @SerializedName("beneficiaryBankName")
    val beneficiaryBankName: String ="",
    @SerializedName("accountNo")
    val accountNo: String ="",
    @SerializedName("name")
    val name: String ="",
    @SerializedName("disbursementAmount")
    val disbursementAmount: Double = 0.0,
    @SerializedName("loanApplicationNumber")
    val loanApplicationNumber: String ="",
    @SerializedName("requestedDate")
    val requestedDate: String ="",
    @SerializedName("tenure")
    val tenure: String ="",
    @SerializedName("processingFeeRate")
    val processingFeeRate: Double = 0.0
)
