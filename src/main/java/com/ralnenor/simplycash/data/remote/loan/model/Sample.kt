package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * these values, including none.
 */
data class Sample(

	@c_2("emi")
	val emi: Double? = null,

	@c_2("processingFeeType")
	val processingFeeType: String? = null,

	@c_2("processingFeeAmount")
	val processingFeeAmount: Double? = null,

	@c_2("receivedAmount")
	val receivedAmount: Double? = null,

	@c_2("dueDay")
	val dueDay: String? = null,

	@c_2("roi")
	val roi: Double? = null,

	@c_2("bankId")
	val bankId: String? = null,

	@c_2("firstInstallmentDate")
	val firstInstallmentDate: String? = null,

	@c_2("accountNo")
	val accountNo: String? = null,

	@c_2("requestedDate")
	val requestedDate: String? = null,

	@c_2("approvedLoan")
	val approvedLoan: Double? = null,

	@c_2("tenure")
	val tenure: Double? = null,

	@c_2("processingFeeRate")
	val processingFeeRate: Double? = null
)
