package com.ralnenor.simplycash.data.remote.otp.model

import ra.c_2

/**
 * Represents the full response body when verifying the login OTP.
 */

data class LoginOtpVerifyResponse(

    @c_2("profile") val profile: Profile? = null,

    @c_2("authToken") val authToken: AuthToken? = null,

    var error: String? = null

)
