package com.ralnenor.simplycash.data.remote.otp.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the profile data structure in the API response.
 */

data class Profile(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("userTypeId") val userTypeId: String? = null
)
