/*
 * Liveness trials and cutoff read from JSON, both as nullable strings.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class LiveNess(
    @SerializedName("trials")
    val trials: String? = null,
    @SerializedName("cutoff")
    val cutoff: String? = null
)
