package com.ralnenor.simplycash.data.remote.offerResponseModel

/**
 * Only minimumLoanAmount has a default, 0.0; all other fields must be supplied.
 */
data class OffersResponse(
    val bestAvailableOffers: List<OfferModel>,
    val minimumLoanAmount: Double = 0.0,
    val procFeeType: String,
    val procFeeValue: Double,
    val requestedOffer: List<OfferModel>,
    val unlockBanking: Boolean,
    val verificationType: String
)
