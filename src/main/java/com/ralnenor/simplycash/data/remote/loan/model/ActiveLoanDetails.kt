/*
 * Carries an active-loan response read by Gson, nesting CustomerOS, ObnoVo, CancelLoanAppMessages
 * and CalbeNix objects; every property is nullable and defaults to null.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.ralnenor.simplycash.data.remote.calbenix.CalbeNix
import com.google.gson.annotations.SerializedName

/**
 * The JSON key activeLoanDetails fills customerOS rather than a property of that name; error is
 * the only var, so it can be reassigned after parsing.
 */
data class ActiveLoanDetails(
    @SerializedName("error")
    var error: String? = null,

    @SerializedName("isInsuranceApplicable")
    val isInsuranceApplicable: String? = null,

    @SerializedName("totalLoanAmount")
    val totalLoanAmount: String? = null,

    @SerializedName("lmsLanNo")
    val lmsLanNo: String? = null,

    @SerializedName("activeLoanDetails")
    val customerOS: CustomerOS? = null,

    @SerializedName("obnoVo")
    val obnoVo: ObnoVo? = null,

    @SerializedName("cancelLoanAppMessages")
    val cancelLoanAppMessages: CancelLoanAppMessages? = null,

    @SerializedName("paytmCalbeNix")
    val paytmCalbeNix: CalbeNix? = null
)
