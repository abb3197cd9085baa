package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import ra.c_2

/**
 * Every field defaults to an empty string, so a Prefill can be built with no arguments or only
 * some filled.
 */
data class Prefill(
    @c_2("bank")
    val bank: String = "",
    @c_2("method")
    val method: String = "",
    @c_2("bank_account[name]")
    val bankAccountName: String = "",
    @c_2("name")
    val name: String = "",
    @c_2("bank_account[account_number]")
    val baNkAccountAccountNumber: String = "",
    @c_2("bank_account[ifsc]")
    val bankAccountIfsc: String = "",
    @c_2("contact")
    val contact: String = "",
    @c_2("email")
    val email: String = ""
)
