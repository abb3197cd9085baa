package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * valbemex is null when not given; its annotated name is upper-case "VALBEMEX".
 */
data class WebViewTimer(
    @SerializedName("VALBEMEX")
    val valbemex: Int? = null,
)
