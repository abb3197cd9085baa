/*
 * Holds one payment transaction row read by Gson, with every value kept as a string.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class PaymentHistoryModel(

    @SerializedName("txn_id")
    var txn_id: String,
    @SerializedName("txn_date")
    var last_modified_date: String,
    @SerializedName("result_status")
    var result_status: String,
    @SerializedName("txn_amount")
    var txn_amount: String,

    )
