/*
 * Holds one list entry that Gson fills from JSON; the eight named fields are nullable strings, so
 * missing keys stay null and flag-like values stay unparsed text.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * flagTitle and TitleName have no SerializedName, so Gson matches them by field name; flagTitle
 * stays false when absent.
 */
data class NewDataItem(
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("ifsc") var ifsc: String? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("tatMessage") var tatMessage: String? = null,
    @SerializedName("isStatementUpload") var isStatementUpload: String? = null,
    @SerializedName("isNetBanking") var isNetBanking: String? = null,
    @SerializedName("isPopular") var isPopular: String? = null,

    var flagTitle: Boolean = false,
    var TitleName: String? = null

)
