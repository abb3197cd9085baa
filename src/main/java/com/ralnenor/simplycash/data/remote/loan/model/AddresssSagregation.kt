/*
 * Gson fills a long name, a short name and a list of type strings, each null when absent.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class AddresssSagregation(
    @SerializedName("long_name")
    val long_name: String? = null,
    @SerializedName("short_name")
    val short_name: String? = null,
    @SerializedName("types")
    val types: ArrayList<String>? = null
)
