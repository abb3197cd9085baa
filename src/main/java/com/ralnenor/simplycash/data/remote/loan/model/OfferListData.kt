/*
 * Holds one entry of an offer list read from JSON, pairing requestedLoanAmount with
 * offeredLoanAmount, emi, tenure, roi and procFeeAmount.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so absent keys stay null.
 */
data class OfferListData(
    @SerializedName("requestedLoanAmount")
    val requestedLoanAmount: Double? = null,
    @SerializedName("emi")
    val emi: Double? = null,
    @SerializedName("tenure")
    val tenure: Int? = null,
    @SerializedName("offerId")
    val offerId: Int? = null,
    @SerializedName("roi")
    val roi: Double? = null,
    @SerializedName("procFeeAmount")
    val procFeeAmount: Double? = null,
    @SerializedName("offeredLoanAmount")
    val offeredLoanAmount: Double? = null
)
