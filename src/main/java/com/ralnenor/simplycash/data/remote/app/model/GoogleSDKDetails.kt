/*
 * Pindrop and geoCoding settings, both parsed as PinDropDetails, each null when absent.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class GoogleSDKDetails(
    @SerializedName("pindrop")
    val pindrop: PinDropDetails? = null,
    @SerializedName("geoCoding")
    val geoCoding: PinDropDetails? = null
)
