package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every field defaults to null. uiMap and applicant can be null themselves and can also hold null
 * items, so check both.
 */
data class GetLoanDetailsResponseEntity(
    @c_2("error") val error: String? = null,
    @c_2("sourceId") val sourceId: String? = null,
    @c_2("productId") val productId: String? = null,
    @c_2("lifecycleStatus") val lifecycleStatus: String? = null,
    @c_2("uiMap") val uiMap: List<UiMapItem?>? = null,
    @c_2("sourceAppId") val sourceAppId: String? = null,
    @c_2("loanEntityId") val loanEntityId: String? = null,
    @c_2("customAppId") val customAppId: String? = null,
    @c_2("applicant") val applicant: List<ApplicantItem?>? = null,
    @c_2("loanDetail") val loanDetail: LoanDetail? = null,
    @c_2("sourcingSystemId") val sourcingSystemId: String? = null,
    @c_2("id") val id: Int? = null,
    @c_2("applicationDate") val applicationDate: String? = null,
    @c_2("status") val status: String? = null
)
