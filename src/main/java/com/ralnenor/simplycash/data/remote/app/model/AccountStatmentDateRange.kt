/*
 * Gson model holding two optional strings read from the JSON keys "1" and "2".
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class AccountStatmentDateRange(
    @field:SerializedName("1") val s1: String? = null,
    @field:SerializedName("2") val s2: String? = null
)
