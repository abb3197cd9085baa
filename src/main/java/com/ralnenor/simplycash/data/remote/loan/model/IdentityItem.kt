package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Any field may be null, including a name without its value.
 */
data class IdentityItem(
    @c_2("identityName") val identityName: String? = null,
    @c_2("id") val id: Int? = null,
    @c_2("identityValue") val identityValue: String? = null
)
