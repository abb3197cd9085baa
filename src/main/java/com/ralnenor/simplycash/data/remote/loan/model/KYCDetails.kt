/*
 * Holds one KYC identity record that Gson parses, binding each JSON key to its backing field.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null.
 */
data class KYCDetails(
    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("identityName")
    val identityName: String? = null,

    @field:SerializedName("kycSource")
    val kycSource: String? = null,

    @field:SerializedName("kycData")
    val kycData: String? = null,

    @field:SerializedName("identityValue")
    val identityValue: String? = null

)
