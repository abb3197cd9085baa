/*
 * Holds CKYC fields parsed by Gson: a numeric id, plus availability and KYC data kept as nullable
 * strings.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class CKYCDetails(

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("ckycAvailable")
	val ckycAvailable: String? = null,

	@SerializedName("kycData")
	val kycData: String? = null
)
