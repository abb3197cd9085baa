package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Each consent is nullable and defaults to null, so an unset consent stays null.
 */
data class UserTnc(
    @c_2("aadhaar_consent")
    val AADHAAR_CONSENT: String? = null,
    @c_2("data_permission_consent")
    val DATA_PERMISSION_CONSENT: String? = null,
    @c_2("mailing_address_consent")
    val MAILING_ADDRESS_CONSENT: String? = null,
    @c_2("whatsapp_consent")
    val WHATSAPP_CONSENT: String? = null
)
