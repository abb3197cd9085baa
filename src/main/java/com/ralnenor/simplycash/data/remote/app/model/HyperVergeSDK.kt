package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * Every key defaults to null, so callers must handle its absence.
 */
data class HyperVergeSDK(
    @c_2("accessKey")
    val ACCESSKEY: String? = null,
    @c_2("secretKey")
    val SECRETKEY: String? = null,
    @c_2("appId")
    val APPID: String? = null,
    @c_2("appKey")
    val APPKEY: String? = null
)
