/*
 * Insurance content holding two DialogBox entries, either null when absent from JSON.
 */
package com.ralnenor.simplycash.data.remote.app.model

import com.google.gson.annotations.SerializedName

data class Insurance(
    @SerializedName("dialogBox1")
    val dialogBox1: DialogBox? = null,
    @SerializedName("dialogBox2")
    val dialogBox2: DialogBox? = null
)
