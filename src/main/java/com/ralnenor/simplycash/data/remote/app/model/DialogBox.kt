package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Upper-case properties map to lower-case annotated keys; all default to null.
 */
data class DialogBox(

	@field:c_2("title")
	val TITLE: String? = null,

	@field:c_2("point1")
	val POINT1: String? = null,

	@field:c_2("point2")
	val POINT2: String? = null

)
