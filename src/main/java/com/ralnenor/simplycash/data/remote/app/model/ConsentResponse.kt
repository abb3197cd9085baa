package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Both fields default to null, so callers must null-check them.
 */
data class ConsentResponse(

	@field:c_2("id")
	val id: String? = null,

	@field:c_2("Userinterestinfo")
	val Userinterestinfo: UserInterestInfo? = null
)
