/*
 * Holds one keyed numeric loan term; only value is var, so it can change after parsing.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class LoanAppTermsItem(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("value") var value: Int? = null,
    @field:SerializedName("key") val key: String? = null
)
