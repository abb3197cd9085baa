/*
 * Gson model pairing an id with nested user interest info, both null when their keys are absent.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class ConsentResponse(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("Userinterestinfo")
	val Userinterestinfo: UserInterestInfo? = null
)
