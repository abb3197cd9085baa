/*
 * Carries four consent values that Gson maps to and from snake_case JSON keys.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a missing key leaves it null.
 */
data class UserTnc(
    @SerializedName("aadhaar_consent")
    val AADHAAR_CONSENT: String? = null,
    @SerializedName("data_permission_consent")
    val DATA_PERMISSION_CONSENT: String? = null,
    @SerializedName("mailing_address_consent")
    val MAILING_ADDRESS_CONSENT: String? = null,
    @SerializedName("whatsapp_consent")
    val WHATSAPP_CONSENT: String? = null
)
