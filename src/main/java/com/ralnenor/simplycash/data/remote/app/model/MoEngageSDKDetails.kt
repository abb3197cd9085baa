/*
 * Gson fills five nullable string keys and app ids from JSON. As a plain class, not a data class,
 * it gets no generated equals, hashCode or toString.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

class MoEngageSDKDetails constructor(

    @field:SerializedName("accessKey")
    val accessKey: String? = null,

    @field:SerializedName("secretKey")
    val secretKey: String? = null,

    @field:SerializedName("moEngageAppId")
    val moEngageAppId: String? = null,

    @field:SerializedName("miAppId")
    val miAppId: String? = null,

    @field:SerializedName("miAppKey")
    val miAppKey: String? = null
)
