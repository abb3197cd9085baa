/*
 * Describes one loan application entry from a list response.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key id fills appId, and the capitalised Status key is separate from lifeCycleStatus.
 */
data class LoanAppListItem(
    @field:SerializedName("lifeCycleStatus")
    val lifecycleStatus: String? = null,

    @field:SerializedName("appVersionId")
    val appVersionId: Int? = null,

    @field:SerializedName("id")
    val appId: Int? = null,

    @field:SerializedName("Status")
    val status: String? = null
)
