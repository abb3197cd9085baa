package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * A null data list differs from an empty one; handle both.
 */
data class MasterDataItem(

	@field:c_2("masterId")
	val masterId: String? = null,

	@field:c_2("data")
	val data: List<DataItem>? = null,

	@field:c_2("status")
	val status: String? = null
)
