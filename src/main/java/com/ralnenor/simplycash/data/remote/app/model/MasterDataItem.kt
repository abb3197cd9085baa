/*
 * Gson maps one JSON record here: an id, a status string and a nullable list of DataItem entries.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class MasterDataItem(

	@field:SerializedName("masterId")
	val masterId: String? = null,

	@field:SerializedName("data")
	val data: List<DataItem>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
