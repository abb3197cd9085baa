package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import ra.c_2

/**
 * Every field defaults to an empty string, so a missing value reads as "" rather than null;
 * amounts and dates stay as text.
 */
data class Extra(
    @c_2("bank_account_number")
    val bankAccountNumber: String = "",
    @c_2("emi_amount")
    val emiAmount: String = "",
    @c_2("emi_frequency")
    val emiFrequency: String = "",
    @c_2("bank_name")
    val bankName: String = "",
    @c_2("bank_account_ifsc ")
    val bankAccountIfsc: String = "",
    @c_2("emi_start_d ate")
    val emiStartDAte: String = "",
    @c_2("emi_end_date")
    val emiEndDate: String = "",
    @c_2("applicant_name")
    val applicantName: String = ""
)
