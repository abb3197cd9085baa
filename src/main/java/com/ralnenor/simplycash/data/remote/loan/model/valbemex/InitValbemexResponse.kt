package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import ra.c_2

/**
 * Each field defaults to null; error carries no key annotation, unlike the others.
 */
data class InitValbemexResponse(
    @c_2("extra")
    val extra: Extra? = null,
    @c_2("options")
    val options: Options? = null,
    val error:String? = null
)
