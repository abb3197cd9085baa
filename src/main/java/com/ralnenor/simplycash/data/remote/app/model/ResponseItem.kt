/*
 * Holds one Gson-mapped entry of a JSON result list.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

/**
 * String fields default to empty when built in Kotlin, but values has no default and must always
 * be passed.
 */
data class ResponseItem(@SerializedName("code")
                        val code: String="",
                        @SerializedName("values")
                        val values: Values,
                        @SerializedName("type")
                        val type: String="",
                        @SerializedName("message")
                        val message: String="")
