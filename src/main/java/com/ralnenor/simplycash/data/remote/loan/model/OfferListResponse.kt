/*
 * Gson maps the loan offer list reply here; requested and best available offers share the
 * OfferListData shape, beside processing fee details and minimum amount, all nullable.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class OfferListResponse(
    @SerializedName("requestedOffer")
    val requestedOffer: List<OfferListData>? = null,
    @SerializedName("procFeeType")
    val procFeeType: String? = null,
    @SerializedName("procFeeValue")
    val procFeeValue: Double? = null,
    @SerializedName("minimumLoanAmount")
    val minimumLoanAmount: Double? = null,
    @SerializedName("bestAvailableOffers")
    val bestAvailableOffers: List<OfferListData>? = null
)
