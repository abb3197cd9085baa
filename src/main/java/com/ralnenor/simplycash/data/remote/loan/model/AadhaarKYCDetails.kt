package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every field defaults to null, so each may be absent and the class can be built with no
 * arguments.
 */
data class AadhaarKYCDetails (

    @c_2("linkedMobileNo")
    val linkedMobileNo: String? = null,

    @c_2("id")
    val id: Int? = null,

    @c_2("identityValue")
    val identityValue: String? = null
)
