package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * JSON keys stay snake_case, and every field may be absent.
 */
data class AddresssSagregation(
    @c_2("long_name")
    val long_name: String? = null,
    @c_2("short_name")
    val short_name: String? = null,
    @c_2("types")
    val types: ArrayList<String>? = null
)
