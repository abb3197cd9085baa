/*
 * Holds a cutoff time and message from JSON; error has no annotation, so Gson matches it by its
 * field name.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class LmsCutOffItem(
    var error: String? = null,
    @field:SerializedName("cutoffDateTime") val cutOfDateTime: String? = null,
    @field:SerializedName("cutoffMessage") val cutoffMessage: String? = null
)
