/*
 * Holds one loan offer's EMI, amounts, fees, rate and tenure; OffersResponse lists these as best
 * and requested offers.
 */
package com.ralnenor.simplycash.data.remote.offerResponseModel

import java.io.Serializable

/**
 * Only label is mutable and has a default, so callers may omit it at construction and set it
 * later.
 */
data class OfferModel(
    val emi: Double,
    val offerId: Int,
    val offeredLoanAmount: Double,
    val procFeeAmountWithoutGst: Double,
    val procFeeAmount: Double,
    val procFeeValue: Double,
    val requestedLoanAmount: Double,
    val roi: Double,
    val tenure: Int,
    var label: String = ""
): Serializable
