package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Unlike the other fields, error carries no c_2 annotation.
 */
data class InitValbemexResponse(
    @c_2("digioDocId") val digioDocId: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("vid") val vid: String? = null,
    val error: String? = null
)
