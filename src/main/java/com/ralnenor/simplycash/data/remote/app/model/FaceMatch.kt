package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Trials and cutoff are held as strings, and both are null by default.
 */
data class FaceMatch(
    @c_2("trials")
    val trials: String? = null,
    @c_2("cutoff")
    val cutoff: String? = null
)
