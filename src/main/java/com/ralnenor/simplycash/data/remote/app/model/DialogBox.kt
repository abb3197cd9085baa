/*
 * Gson model for dialog text: a title and two points, read from lowercase JSON keys into uppercase
 * properties.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class DialogBox(

	@field:SerializedName("title")
	val TITLE: String? = null,

	@field:SerializedName("point1")
	val POINT1: String? = null,

	@field:SerializedName("point2")
	val POINT2: String? = null

)
