/*
 * Gson model holding two consent strings, for data permission and mailing address. Either stays
 * null when its key is missing.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class EmpTnc(
	@field:SerializedName("data_permission_consent")
	val DATA_PERMISSION_CONSENT: String? = null,

	@field:SerializedName("mailing_address_consent")
	val MAILING_ADDRESS_CONSENT: String? = null
)
