package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Same shape as FaceMatch, with trials and cutoff as nullable strings.
 */
data class LiveNess(
    @c_2("trials")
    val trials: String? = null,
    @c_2("cutoff")
    val cutoff: String? = null
)
