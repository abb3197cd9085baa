package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Every field defaults to null, so callers must handle absent text.
 */
data class ObnoVoMessages(

	@field:c_2("title")
	val title: String? = null,

	@field:c_2("subTitle")
	val subTitle: String? = null,

	@field:c_2("subHeader")
	val subHeader: String? = null,

	@field:c_2("subFooter")
	val subFooter: String? = null
)
