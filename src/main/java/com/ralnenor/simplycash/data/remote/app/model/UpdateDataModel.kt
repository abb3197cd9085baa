/*
 * Carries a dialog title, its message lines and a status string, each nullable with a null
 * default.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class UpdateDataModel(

		@SerializedName("dialog_box_title")
		val dialog_box_title: String? = null,

		@SerializedName("messages")
		val messages: List<String>? = null,

		@SerializedName("status")
		val status: String? = null

)
