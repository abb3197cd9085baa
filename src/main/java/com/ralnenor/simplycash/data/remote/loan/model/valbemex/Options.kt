package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import ra.c_2

/**
 * Notes and prefill have no default and must always be passed; every other field falls back to an
 * empty string.
 */
data class Options(
    @c_2("image")
    val image: String = "",
    @c_2("notes")
    val notes: Notes,
    @c_2("prefill")
    val prefill: Prefill,
    @c_2("name")
    val name: String = "",
    @c_2(" customer_id")
    val CustomerId: String = "",
    @c_2(" amount")
    val Amount: String = "",
    @c_2("currency")
    val currency: String = "",
    @c_2("description")
    val descripTion: String = "",
    @c_2("order_id")
    val orderId: String = ""
)
