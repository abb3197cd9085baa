package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, error carries no SerializedName annotation.
 */
data class InitValbemexResponse(
    @SerializedName("digioDocId") val digioDocId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("vid") val vid: String? = null,
    val error: String? = null
)
