/*
 * Wraps a reply's nullable result list and decision string; error has no SerializedName, so Gson
 * maps it by its own name.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class ResponsePreCheckPin(
        @SerializedName("result")
        val response: List<ResponseItem?>?,
        @SerializedName("decision")
        val decision: String?,
        var error: String?

)
