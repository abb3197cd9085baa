package com.ralnenor.simplycash.data.remote.otp.model

import ra.c_2

/**
 * Represents the authentication token data structure in the API response.
 */
data class AuthToken(

    @c_2("userId") val userId: String? = null,

    @c_2("token") val token: String? = null
)
