package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * valbemex is null when not given; its annotated name is upper-case "VALBEMEX".
 */
data class WebViewTimer(
    @c_2("VALBEMEX")
    val valbemex: Int? = null,
)
