/*
 * Holds customer contact and bank account fields that Gson maps from one flat JSON object.
 */
package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import com.google.gson.annotations.SerializedName

data class Prefill(
    @SerializedName("bank")
    val bank: String = "",
    @SerializedName("method")
    val method: String = "",
    @SerializedName("bank_account[name]")
    val bankAccountName: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("bank_account[account_number]")
    val baNkAccountAccountNumber: String = "",
    @SerializedName("bank_account[ifsc]")
    val bankAccountIfsc: String = "",
    @SerializedName("contact")
    val contact: String = "",
    @SerializedName("email")
    val email: String = ""
)
