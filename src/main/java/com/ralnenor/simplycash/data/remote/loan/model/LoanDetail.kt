/*
 * Holds one loan record that Gson reads from or writes to JSON. Each property is bound to a fixed
 * JSON key through its annotation.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin generates a no-argument constructor.
 * A key missing from the JSON therefore leaves its property null, and readers must null-check each
 * value before using it.
 */
data class LoanDetail(
    @SerializedName("emi")
    val emi: Double? = null,
    @SerializedName("rate")
    val rate: Double? = null,
    @SerializedName("purposeOfLoanId")
    val purposeOfLoanId: String? = null,
    @SerializedName("purposeOfLoanOther")
    val purposeOfLoanOther: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("loanAmount")
    val loanAmount: Double? = null,
    @SerializedName("tenure")
    val tenure: Int? = null,
    @SerializedName("totalRepaymentAmount")
    val totalRepaymentAmount: Double? = null,
    @SerializedName("processingFeeType")
    val processingFeeType: String? = null,
    @SerializedName("processingFeeRate")
    val processingFeeRate: Double? = null,
    @SerializedName("processingFee")
    val processingFee: Double? = null,
    @SerializedName("processingFeeAmount")
    val processingFeeAmount: Double? = null
)
