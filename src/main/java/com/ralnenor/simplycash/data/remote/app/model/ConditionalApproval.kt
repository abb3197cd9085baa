/*
 * Title and footer text pair, used by AppInItMessage for both approval messages.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class ConditionalApproval(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("footer") val footer: String? = null
)
