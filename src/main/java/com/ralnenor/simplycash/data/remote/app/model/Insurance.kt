package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Either dialog may be absent, and both default to null.
 */
data class Insurance(
    @c_2("dialogBox1")
    val dialogBox1: DialogBox? = null,
    @c_2("dialogBox2")
    val dialogBox2: DialogBox? = null
)
