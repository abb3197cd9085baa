/*
 * Holds the loan-details response body as Gson reads it, one property per JSON key named by its
 * SerializedName. Every field is nullable, list elements included, so missing or null keys come
 * through as null rather than failing.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class GetLoanDetailsResponseEntity(
    @SerializedName("error") val error: String? = null,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("lifecycleStatus") val lifecycleStatus: String? = null,
    @SerializedName("uiMap") val uiMap: List<UiMapItem?>? = null,
    @SerializedName("sourceAppId") val sourceAppId: String? = null,
    @SerializedName("loanEntityId") val loanEntityId: String? = null,
    @SerializedName("customAppId") val customAppId: String? = null,
    @SerializedName("applicant") val applicant: List<ApplicantItem?>? = null,
    @SerializedName("loanDetail") val loanDetail: LoanDetail? = null,
    @SerializedName("sourcingSystemId") val sourcingSystemId: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("applicationDate") val applicationDate: String? = null,
    @SerializedName("status") val status: String? = null
)
