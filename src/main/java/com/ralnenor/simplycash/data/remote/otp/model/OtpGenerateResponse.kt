package com.ralnenor.simplycash.data.remote.otp.model

/**
 * Represents the response body from the OTP generation API.
 */

data class OtpGenerateResponse(
    val message: String? = null, val email: String? = null, val error: String? = null
)
