package com.ralnenor.simplycash.data.remote.otp.model

import ra.c_2

/**
 * Represents the profile data structure in the API response.
 */

data class Profile(
    @c_2("phone") val phone: String? = null,
    @c_2("userId") val userId: String? = null,
    @c_2("email") val email: String? = null
)
