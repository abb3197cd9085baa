/*
 * Gson-mapped entry describing a financial institution. Every server field arrives as a nullable
 * string, including the flag-like ones such as isNetBanking and isPopular, so callers must compare
 * their text.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances pass through Java serialization. flagTitle and TitleName have no
 * SerializedName, so Gson matches them by field name. They default to false and null, and as vars
 * they can be set after parsing.
 */
data class DataItem(
	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("sequence")
	val sequence: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("ifsc")
	val ifsc: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("tatMessage")
	val tatMessage: String? = null,

	@field:SerializedName("isStatementUpload")
	val isStatementUpload: String? = null,

	@field:SerializedName("isNetBanking")
	val isNetBanking: String? = null,

	@field:SerializedName("isPopular")
	val isPopular: String? = null,

	@field:SerializedName("institutionId")
	val institutionId: String? = null,

	@field:SerializedName("serviceProviderDetails")
	val serviceProviderDetails: String? = null,

	var flagTitle:Boolean = false,
	 var TitleName : String? = null) : Serializable
