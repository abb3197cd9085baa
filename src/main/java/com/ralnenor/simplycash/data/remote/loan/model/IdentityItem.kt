/*
 * Gson-mapped identity entry pairing a name with a value plus a numeric id, all nullable.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class IdentityItem(
    @SerializedName("identityName") val identityName: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("identityValue") val identityValue: String? = null
)
