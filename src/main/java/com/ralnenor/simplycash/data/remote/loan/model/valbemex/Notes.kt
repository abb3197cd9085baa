/*
 * Carries the notes block of the Valbemex payload, where Gson reads each upper-case JSON key into
 * a string field covering account, IFSC, debit amount, frequency, date range, contact and
 * application identifiers.
 */
package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import com.google.gson.annotations.SerializedName

/**
 * Amounts and dates arrive as plain strings and are not parsed here. Every field defaults to an
 * empty string, which also gives Gson a no-argument constructor, so missing keys read as empty
 * rather than null.
 */
data class Notes(
    @SerializedName("WLH_ID")
    val wlhId: String = "",
    @SerializedName("SCHEME_REFERENCE")
    val schemeReference: String = "",
    @SerializedName("MOBILE_NUMBER")
    val mobileNumber: String = "",
    @SerializedName("CUSTOMER_ADDITIONAL_INFORM ATION")
    val customerAdditionalInformAtion: String = "",
    @SerializedName("END_DATE")
    val endDate: String = "",
    @SerializedName("LMS_APP_ID")
    val lmsAppId: String = "",
    @SerializedName("START_DATE")
    val startDate: String = "",
    @SerializedName("BANK_BRANCH_NAME")
    val bankBranchName: String = "",
    @SerializedName("ACCOUNT_HOLDER_NAM E")
    val accountHolderNamE: String = "",
    @SerializedName("EMAIL")
    val email: String = "",
    @SerializedName("DEBIT_AMOUNT")
    val debitAmount: String = "",
    @SerializedName("ACCOUNT_TY PE")
    val accountTyPe: String = "",
    @SerializedName("FREQUEN CY")
    val frequenCy: String = "",
    @SerializedName("ACCOUNT_NUMBER")
    val accountNumber: String = "",
    @SerializedName("IFS C")
    val ifsC: String = ""
)
