package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Every field is nullable and defaults to null, so callers must handle any link being absent. Some
 * annotated names differ from property names, e.g. "facebook" on facebookUrl.
 */
data class WebLink(
    @c_2("vid")
    val vid: String? = null,

    @c_2("appPermissions")
    val appPermissions: String? = null,

    @c_2("brandingUrl")
    val brandingUrl: String? = null,

    @c_2("defaultBankUrl")
    val defaultBankUrl: String? = null,

    @c_2("faq")
    val faq: String? = null,

    @c_2("contactUs")
    val contactUs: String? = null,

    @c_2("aboutUs")
    val aboutUs: String? = null,

    @c_2("credit")
    val credit: String? = null,

    @c_2("paynowUrl")
    val paynowUrl: String? = null,

    @c_2("bankLogoBaseUrl")
    val bankLogoBaseUrl: String? = null,

    @c_2("facebook")
    val facebookUrl: String? = null,

    @c_2("instagram")
    val instagramUrl: String? = null,

    @c_2("twitter")
    val twitterUrl: String? = null,

    @c_2("privacyPolicy")
    val privacyPolicyUrl: String? = null,

    @c_2("termsConditions")
    val termsConditionsUrl: String? = null
)
