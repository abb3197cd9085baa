package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * isInsuranceApplicable and insurancePremium are strings, not Boolean or number. obnoVo
 * comes from key obnoVoDetails.
 */
data class InitESignResponse(
    @SerializedName("esignDocId") val esignDocId: String? = null,
    @SerializedName("isInsuranceApplicable") val isInsuranceApplicable: String? = null,
    @SerializedName("insurancePremium") val insurancePremium: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("obnoVoDetails") val obnoVo: ObnoVo? = null,
    val error: String? = null
)
