package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an empty instance can be built. List elements
 * may be null too, except in uiMap. Only error is mutable and lacks the SerializedName annotation.
 */
data class LoanApplication(
    var error: String? = null,

    @SerializedName("appVersionId")
    val appVersionId: Int? = null,

    @SerializedName("sourceId")
    val sourceId: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("lifecycleStatus")
    val lifecycleStatus: String? = null,

    @SerializedName("loanDetail")
    val loanDetail: LoanDetail? = null,

    @SerializedName("s2decisionoutput")
    val s2decisionoutput: StwoDecisionOutput? = null,

    @SerializedName("uiMap")
    val uiMap: List<UiMapItem>? = null,

    @SerializedName("sourceAppId")
    val sourceAppId: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("loanEntityId")
    val loanEntityId: String? = null,

    @SerializedName("loanAppTerms")
    val loanAppTerms: List<LoanAppTermsItem?>? = null,

    @SerializedName("applicant")
    val applicant: List<ApplicantItem?>? = null,

    @SerializedName("bureauSummary")
    val bureauSummary: BureauSummary? = null,

    @SerializedName("loanOffer")
    val loanOfferEntity: LoanOfferEntityItem? = null,
)
