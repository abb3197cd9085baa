/*
 * Holds one set of loan figures that Gson reads from JSON, with each field bound by
 * @SerializedName to the key of the same name.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null. Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class Sample(

	@SerializedName("emi")
	val emi: Double? = null,

	@SerializedName("processingFeeType")
	val processingFeeType: String? = null,

	@SerializedName("processingFeeAmount")
	val processingFeeAmount: Double? = null,

	@SerializedName("receivedAmount")
	val receivedAmount: Double? = null,

	@SerializedName("dueDay")
	val dueDay: String? = null,

	@SerializedName("roi")
	val roi: Double? = null,

	@SerializedName("bankId")
	val bankId: String? = null,

	@SerializedName("firstInstallmentDate")
	val firstInstallmentDate: String? = null,

	@SerializedName("accountNo")
	val accountNo: String? = null,

	@SerializedName("requestedDate")
	val requestedDate: String? = null,

	@SerializedName("approvedLoan")
	val approvedLoan: Double? = null,

	@SerializedName("tenure")
	val tenure: Double? = null,

	@SerializedName("processingFeeRate")
	val processingFeeRate: Double? = null
)
