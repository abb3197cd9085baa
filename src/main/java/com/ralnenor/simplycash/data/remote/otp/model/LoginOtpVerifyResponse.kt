package com.ralnenor.simplycash.data.remote.otp.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the full response body when verifying the login OTP.
 */

data class LoginOtpVerifyResponse(

    @SerializedName("profile") val profile: Profile? = null,

    @SerializedName("authToken") val authToken: AuthToken? = null,

    var error: String? = null

)
