package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Fields are non-null with empty-string defaults, so test emptiness, not null.
 */
data class PrinoNoModel(

	@field:c_2("bank")
	val bank: String = "",

	@field:c_2("address")
	val address: String = "",

	@field:c_2("city")
	val city: String = "",

	@field:c_2("state")
	val state: String = "",

	@field:c_2("ifsc")
	val ifsc: String = "",

	@field:c_2("branch")
	val branch: String = ""
)
