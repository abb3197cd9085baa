package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * All three text fields are optional and default to null.
 */
data class ImportantItem(
    @c_2("card_header")
    val card_header: String? = null,
    @c_2("section_header")
    val section_header: String? = null,
    @c_2("section_message")
    val section_message: String? = null
)
