package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Both consents are nullable Strings, not Booleans, defaulting to null.
 */
data class EmpTnc(
	@field:c_2("data_permission_consent")
	val DATA_PERMISSION_CONSENT: String? = null,

	@field:c_2("mailing_address_consent")
	val MAILING_ADDRESS_CONSENT: String? = null
)
