package com.ralnenor.simplycash.data.remote.app.model

import ra.c_2

/**
 * The three is-flags are strings, not booleans; flagTitle and TitleName carry no annotation and
 * default to false and null.
 */
data class NewDataItem(
    @c_2("name") var name: String? = null,
    @c_2("id") var id: String? = null,
    @c_2("ifsc") var ifsc: String? = null,
    @c_2("url") var url: String? = null,
    @c_2("tatMessage") var tatMessage: String? = null,
    @c_2("isStatementUpload") var isStatementUpload: String? = null,
    @c_2("isNetBanking") var isNetBanking: String? = null,
    @c_2("isPopular") var isPopular: String? = null,

    var flagTitle: Boolean = false,
    var TitleName: String? = null

)
