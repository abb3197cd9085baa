/*
 * Maps a pincode lookup payload through Gson; every field is a nullable string that stays null
 * when its key is absent.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * error has no SerializedName, so Gson binds it by its own name, and it is the only mutable field.
 */
data class PincodeData(
    var error: String? = null, @SerializedName("pincode") val pincode: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("vtc") val vtc: String? = null,
    @SerializedName("vtcId") val vtcId: String? = null,
    @SerializedName("stateId") val stateId: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("countryId") val countryId: String? = null
)
