/*
 * Response body for OTP verification: profile id, or error text.
 */
package com.ralnenor.simplycash.data.remote.otp.model

data class RegisterOtpVerifyResponse (
    val channelProfileId:String? = null,
    var error:String?=null
)
