package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * The only field, apiKey, is nullable, so check it before use.
 */
data class PinDropDetails(
    @c_2("apiKey") val apiKey: String? = null
)
