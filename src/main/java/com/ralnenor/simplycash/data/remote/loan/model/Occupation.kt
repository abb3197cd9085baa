/*
 * Describes an occupation record read from JSON by Gson: company, employment-type and
 * occupation-type ids as strings, an official email, and current and previous durations split into
 * years and months.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * The property otherCompany maps to the JSON key companyOther, so that annotation must stay if the
 * property is renamed.
 */
data class Occupation(
    @SerializedName("companyId")
    val companyId: String? = null,
    @SerializedName("empTypeId")
    val empTypeId: String? = null,
    @SerializedName("currentOccupationMonths")
    val currentOccupationMonths: Int? = null,
    @SerializedName("officialEmailId")
    val officialEmailId: String? = null,
    @SerializedName("prevOccupationMonths")
    val prevOccupationMonths: Int? = null,
    @SerializedName("prevOccupationYrs")
    val prevOccupationYrs: Int? = null,
    @SerializedName("currentOccupationYrs")
    val currentOccupationYrs: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("occupationTypeId")
    val occupationTypeId: String? = null,
    @SerializedName("companyOther")
    val otherCompany: String? = null
)
