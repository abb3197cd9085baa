/*
 * Gson-parsed set of four nullable display strings: a title, a subtitle, a sub-header and a
 * sub-footer, each null unless its JSON key is present.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class ObnoVoMessages(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("subTitle")
	val subTitle: String? = null,

	@field:SerializedName("subHeader")
	val subHeader: String? = null,

	@field:SerializedName("subFooter")
	val subFooter: String? = null
)
