/*
 * Card header, section header and section message text for one item, read from snake_case JSON
 * keys; each is nullable.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class ImportantItem(
    @SerializedName("card_header")
    val card_header: String? = null,
    @SerializedName("section_header")
    val section_header: String? = null,
    @SerializedName("section_message")
    val section_message: String? = null
)
