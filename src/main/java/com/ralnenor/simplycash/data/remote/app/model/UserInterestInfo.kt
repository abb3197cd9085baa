/*
 * Gson model of a user's loan amount, tenure, EMI and rate, plus acceptance flags.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * The acceptance flags arrive as strings rather than booleans, and every field defaults to null so
 * absent keys stay null.
 */
data class UserInterestInfo(

		@SerializedName("isEulaAccepted")
		val isEulaAccepted: String? = null,

		@SerializedName("isConsentAccepted")
		val isConsentAccepted: String? = null,

		@SerializedName("id")
		val id: String? = null,

		@SerializedName("loanAmount")
		val loanAmount: Double? = null,

		@SerializedName("tenure")
		val tenure: Double? = null,

		@SerializedName("loanEmi")
		val loanEmi: Double? = null,

		@SerializedName("rate")
		val rate: Double? = null
)
