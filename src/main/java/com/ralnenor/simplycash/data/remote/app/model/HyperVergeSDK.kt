/*
 * SerializedName maps the camel-case JSON keys onto upper-case properties, so renaming a property
 * leaves parsing unchanged; each defaults to null.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class HyperVergeSDK(
    @SerializedName("accessKey")
    val ACCESSKEY: String? = null,
    @SerializedName("secretKey")
    val SECRETKEY: String? = null,
    @SerializedName("appId")
    val APPID: String? = null,
    @SerializedName("appKey")
    val APPKEY: String? = null
)
