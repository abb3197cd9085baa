/*
 * Gson model of a min and max pair, both kept as nullable strings.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class rateRange(
    @SerializedName("min")
    val min: String? = null,

    @SerializedName("max")
    val max: String? = null,

    )
