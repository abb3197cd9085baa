package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Not a data class: equals compares references, and toString omits the field values.
 */
class MoEngageSDKDetails constructor(

    @field:c_2("accessKey")
    val accessKey: String? = null,

    @field:c_2("secretKey")
    val secretKey: String? = null,

    @field:c_2("moEngageAppId")
    val moEngageAppId: String? = null,

    @field:c_2("miAppId")
    val miAppId: String? = null,

    @field:c_2("miAppKey")
    val miAppKey: String? = null
)
