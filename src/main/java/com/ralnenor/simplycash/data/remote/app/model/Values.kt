/*
 * Wraps one string read from the JSON key value1, empty by default.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class Values(@SerializedName("value1") val value: String = "")
