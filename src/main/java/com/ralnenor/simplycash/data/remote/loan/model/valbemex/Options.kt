/*
 * Carries a Gson-mapped options payload for the loan flow: amount, currency, description and order
 * id as strings, with nested Notes and Prefill objects.
 */
package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import com.google.gson.annotations.SerializedName

/**
 * Notes and prefill have no defaults and must be given when built in Kotlin; each string field
 * falls back to empty.
 */
data class Options(
    @SerializedName("image")
    val image: String = "",
    @SerializedName("notes")
    val notes: Notes,
    @SerializedName("prefill")
    val prefill: Prefill,
    @SerializedName("name")
    val name: String = "",
    @SerializedName(" customer_id")
    val CustomerId: String = "",
    @SerializedName(" amount")
    val Amount: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("description")
    val descripTion: String = "",
    @SerializedName("order_id")
    val orderId: String = ""
)
