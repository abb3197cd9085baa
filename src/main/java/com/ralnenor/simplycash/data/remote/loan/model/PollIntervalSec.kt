/*
 * Gson maps an uppercase-keyed JSON object into nullable string properties, one per key; any key
 * missing from the JSON stays null through the defaults.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class PollIntervalSec(

    @SerializedName("BANK")
    val bank: String? = null,
    @SerializedName("EMANDATEALLOWED")
    val emandateallowed: String? = null,
    @SerializedName("STAMPDUTY")
    val eDocumentAllowed: String? = null,
    @SerializedName("BANKASVERI")
    val bankasveri: String? = null,
    @SerializedName("AADHAAR")
    val aadhaar: String? = null,
    @SerializedName("ESIGNALLOWED")
    val esignallowed: String? = null,
    @SerializedName("SANCTION")
    val sanction: String? = null,
    @SerializedName("VERIFYBANKACC")
    val verifyBankAcc: String? = null,
    @SerializedName("OBNOVO")
    val obnovo: String? = null,
    @SerializedName("MANUALDECISION")
    val manualdecision: String? = null,
    @SerializedName("TVR_CPV")
    val tvr_cpv: String? = null
)
