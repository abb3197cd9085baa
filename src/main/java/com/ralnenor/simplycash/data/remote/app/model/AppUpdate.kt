/*
 * Gson model holding two optional update descriptions, read from the optionalUpdate and
 * forceUpdate keys.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class AppUpdate(
    @field:SerializedName("optionalUpdate") val optional_update: UpdateDataModel? = null,
    @field:SerializedName("forceUpdate") val force_update: UpdateDataModel? = null
)
