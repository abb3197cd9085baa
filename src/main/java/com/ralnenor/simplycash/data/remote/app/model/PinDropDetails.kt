/*
 * Wraps a single nullable apiKey string that Gson reads from JSON.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class PinDropDetails(
    @SerializedName("apiKey") val apiKey: String? = null
)
