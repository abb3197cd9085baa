package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Both entries share the PinDropDetails type, and either may be null.
 */
data class GoogleSDKDetails(
    @c_2("pindrop")
    val pindrop: PinDropDetails? = null,
    @c_2("geoCoding")
    val geoCoding: PinDropDetails? = null
)
