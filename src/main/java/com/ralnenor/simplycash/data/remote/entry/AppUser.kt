package com.ralnenor.simplycash.data.remote.entry

import com.google.gson.annotations.SerializedName
import com.ralnenor.simplycash.data.remote.otp.model.AuthToken
import com.ralnenor.simplycash.data.remote.otp.model.Profile

/**
 * Represents the full response body when verifying the login OTP.
 */

data class AppUser(

    @SerializedName("profile") val profile: Profile? = null,

    @SerializedName("authToken") val authToken: AuthToken? = null,

    var error: String? = null

)
