/*
 * Holds three SMS regex pattern strings from JSON; SerializedName maps keys that differ from the
 * Kotlin property names.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class RegexConfig(
    @SerializedName("smsRegexVid") val vidSmsRegex: String? = null,
    @SerializedName("smsRegexLogin") val loginSmsOtpRegex: String? = null,
    @SerializedName("smsRegexRegister") val registerSmsOtpRegex: String? = null
)
