package com.ralnenor.simplycash.data.remote.loan.model

import ra.c_2

/**
 * Every field is nullable with a null default, so an empty instance can be built. List elements
 * may be null too. Only error is mutable and lacks the c_2 annotation.
 */
data class LoanApplication(
    var error: String? = null,

    @c_2("appVersionId")
    val appVersionId: Int? = null,

    @c_2("sourceId")
    val sourceId: String? = null,

    @c_2("productId")
    val productId: String? = null,

    @c_2("lifecycleStatus")
    val lifecycleStatus: String? = null,

    @c_2("loanDetail")
    val loanDetail: LoanDetail? = null,

    @c_2("s2decisionoutput")
    val s2decisionoutput: StwoDecisionOutput? = null,

    @c_2("uiMap")
    val uiMap: List<UiMapItem?>? = null,

    @c_2("sourceAppId")
    val sourceAppId: String? = null,

    @c_2("id")
    val id: Int? = null,

    @c_2("loanEntityId")
    val loanEntityId: String? = null,

    @c_2("loanAppTerms")
    val loanAppTerms: List<LoanAppTermsItem?>? = null,

    @c_2("applicant")
    val applicant: List<ApplicantItem?>? = null,

    @c_2("bureauSummary")
    val bureauSummary: BureauSummary? = null,

    @c_2("loanOffer")
    val loanOfferEntity: LoanOfferEntityItem? = null,
)
