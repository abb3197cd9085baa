/*
 * Gson-parsed bank branch record holding an IFSC code and address fields.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin emits a no-argument constructor and absent
 * JSON keys read as empty, not null.
 */
data class PrinoNoModel(

	@field:SerializedName("bank")
	val bank: String = "",

	@field:SerializedName("address")
	val address: String = "",

	@field:SerializedName("city")
	val city: String = "",

	@field:SerializedName("state")
	val state: String = "",

	@field:SerializedName("ifsc")
	val ifsc: String = "",

	@field:SerializedName("branch")
	val branch: String = ""
)
