package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Both bounds are nullable strings, and nothing here parses them or checks min ≤ max.
 */
data class rateRange(
    @c_2("min")
    val min: String? = null,

    @c_2("max")
    val max: String? = null,

    )
