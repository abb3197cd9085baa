package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Only error is a var and carries no annotation; every field defaults to null.
 */
data class PincodeData(
    var error: String? = null, @c_2("pincode") val pincode: String? = null,
    @c_2("country") val country: String? = null,
    @c_2("vtc") val vtc: String? = null,
    @c_2("vtcId") val vtcId: String? = null,
    @c_2("stateId") val stateId: String? = null,
    @c_2("state") val state: String? = null,
    @c_2("countryId") val countryId: String? = null
)
