/*
 * Holds one loan offer that Gson reads from JSON, matching each property to the key named in its
 * SerializedName annotation.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null when its key is absent.
 */
data class LoanOfferEntityItem(
    @SerializedName("offerAccepted")
    val offerAccepted: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("sanctionLoanAmount")
    val sanctionLoanAmount: Double? = null,
    @SerializedName("sanctionEmi")
    val sanctionEmi: Double? = null,
    @SerializedName("sanctionTenure")
    val sanctionTenure: Int? = null
)
