/*
 * Holds Aadhaar KYC fields that Gson reads from the same-named JSON keys, leaving any absent key's
 * property null.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class AadhaarKYCDetails (

    @SerializedName("linkedMobileNo")
    val linkedMobileNo: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("identityValue")
    val identityValue: String? = null
)
