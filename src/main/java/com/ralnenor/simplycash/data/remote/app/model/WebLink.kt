/*
 * Holds a set of string values, mostly links, read from a JSON payload through Gson's
 * SerializedName mapping; each field is nullable and defaults to null, so a key missing from the
 * JSON leaves that property null.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * Five keys (facebook, instagram, twitter, privacyPolicy, termsConditions) map to properties with
 * a Url suffix, so facebook in the JSON becomes facebookUrl here.
 */
data class WebLink(
    @SerializedName("vid")
    val vid: String? = null,

    @SerializedName("appPermissions")
    val appPermissions: String? = null,

    @SerializedName("brandingUrl")
    val brandingUrl: String? = null,

    @SerializedName("defaultBankUrl")
    val defaultBankUrl: String? = null,

    @SerializedName("faq")
    val faq: String? = null,

    @SerializedName("contactUs")
    val contactUs: String? = null,

    @SerializedName("aboutUs")
    val aboutUs: String? = null,

    @SerializedName("credit")
    val credit: String? = null,

    @SerializedName("paynowUrl")
    val paynowUrl: String? = null,

    @SerializedName("bankLogoBaseUrl")
    val bankLogoBaseUrl: String? = null,

    @SerializedName("facebook")
    val facebookUrl: String? = null,

    @SerializedName("instagram")
    val instagramUrl: String? = null,

    @SerializedName("twitter")
    val twitterUrl: String? = null,

    @SerializedName("privacyPolicy")
    val privacyPolicyUrl: String? = null,

    @SerializedName("termsConditions")
    val termsConditionsUrl: String? = null
)
