package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2
import java.io.Serializable

/**
 * Yes/no values such as isNetBanking are Strings, not Booleans. flagTitle and TitleName have no
 * key annotation and are mutable, unlike the rest.
 */
data class DataItem(
	@field:c_2("name")
	val name: String? = null,

	@field:c_2("code")
	val code: String? = null,

	@field:c_2("sequence")
	val sequence: String? = null,

	@field:c_2("id")
	val id: String? = null,

	@field:c_2("ifsc")
	val ifsc: String? = null,

	@field:c_2("url")
	val url: String? = null,

	@field:c_2("tatMessage")
	val tatMessage: String? = null,

	@field:c_2("isStatementUpload")
	val isStatementUpload: String? = null,

	@field:c_2("isNetBanking")
	val isNetBanking: String? = null,

	@field:c_2("isPopular")
	val isPopular: String? = null,

	@field:c_2("institutionId")
	val institutionId: String? = null,

	@field:c_2("serviceProviderDetails")
	val serviceProviderDetails: String? = null,

	var flagTitle:Boolean = false,
	 var TitleName : String? = null) : Serializable
