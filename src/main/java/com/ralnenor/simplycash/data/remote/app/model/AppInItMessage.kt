/*
 * Gson model for a JSON object of message texts that mixes plain strings with nested objects. The
 * conditionalApproval and finalApproval keys share the ConditionalApproval title and footer shape.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the JSON leaves its property null and
 * callers must null-check each one. The "insurance" key maps to the property INSURANCE.
 */
data class AppInItMessage(
    @field:SerializedName("contactConsent") val contactConsent: String? = null,
    @field:SerializedName("howReferralWorks") val howReferralWorks: String? = null,
    @field:SerializedName("conditionalApproval") val conditionalApproval: ConditionalApproval? = null,
    @field:SerializedName("finalApproval") val finalApproval: ConditionalApproval? = null,
    @field:SerializedName("maintenance") val maintenance: Maintenance? = null,
    @field:SerializedName("insurance") val INSURANCE: Insurance? = null,
    @field:SerializedName("referral") val referral: String? = null,
    @field:SerializedName("mobileDeallocation") val mobileDeallocation: String? = null,
    @field:SerializedName("fraudControl") val fraudControl: String? = null,
    @field:SerializedName("rejection") val rejection: String? = null,
    @field:SerializedName("obnoVo") val obnoVo: ObnoVoMessages? = null
)
