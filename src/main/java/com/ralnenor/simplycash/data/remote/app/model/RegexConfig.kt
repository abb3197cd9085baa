package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Each property name differs from its annotation key; all patterns default to null.
 */
data class RegexConfig(
    @c_2("smsRegexVid") val vidSmsRegex: String? = null,
    @c_2("smsRegexLogin") val loginSmsOtpRegex: String? = null,
    @c_2("smsRegexRegister") val registerSmsOtpRegex: String? = null
)
