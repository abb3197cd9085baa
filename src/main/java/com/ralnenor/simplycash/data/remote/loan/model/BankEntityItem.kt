/*
 * Holds one bank account record that Gson reads from JSON, with account number, bank name and ID,
 * IFSC code, UPI ID and holder name.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null.
 */
data class BankEntityItem(

	@SerializedName("accountNo")
	val accountNo: String? = null,

	@SerializedName("bankName")
	val bankName: String? = null,

	@SerializedName("bankId")
	val bankId: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("upiId")
	val upiId: String? = null,

	@SerializedName("ifscCode")
	val ifscCode: String? = null,

	@SerializedName("accountHolderName")
	val accountHolderName: String? = null
)
