package com.ralnenor.simplycash.data.remote.otp.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the authentication token data structure in the API response.
 */
data class AuthToken(

    @SerializedName("userId") val userId: String? = null,

    @SerializedName("token") val token: String? = null
)
