/*
 * Gson maps the Valbemex init reply into nested extra and options objects plus an error string,
 * and any absent key stays null.
 */
package com.ralnenor.simplycash.data.remote.loan.model.valbemex

import com.google.gson.annotations.SerializedName

data class InitValbemexResponse(
    @SerializedName("extra")
    val extra: Extra? = null,
    @SerializedName("options")
    val options: Options? = null,
    val error:String? = null
)
