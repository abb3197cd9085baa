package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * isInsuranceApplicable and insurancePremium are strings, not Boolean or number. obnoVo
 * comes from key obnoVoDetails.
 */
data class InitESignResponse(
    @c_2("esignDocId") val esignDocId: String? = null,
    @c_2("isInsuranceApplicable") val isInsuranceApplicable: String? = null,
    @c_2("insurancePremium") val insurancePremium: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("status") val status: String? = null,
    @c_2("obnoVoDetails") val obnoVo: ObnoVo? = null,
    val error: String? = null
)
