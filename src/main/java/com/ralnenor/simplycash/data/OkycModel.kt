/*
 * Gson maps each annotated property to the JSON key of the same name; because every parameter has
 * a default, Kotlin also generates a no-argument constructor.
 */
package com.ralnenor.simplycash.data

import com.google.gson.annotations.SerializedName

/**
 * error is the only mutable field and has no annotation, so Gson matches it by its field name.
 */
data class OkycModel(var error: String? = null,
                     @SerializedName("mode") val mode: String = "",
                     @SerializedName("license") val license: String = "",
                     @SerializedName("eAadhaarPdfWebSiteUrl")
                         val eAadhaarPdfWebSiteUrl: String = "",
                     @SerializedName("aadhaarZipFileWebSiteUrl")
                         val aadhaarZipFileWebSiteUrl: String = "",
                     @SerializedName("okycServerUrl") val okycServerUrl: String = "",
                     @SerializedName("token") val token: String = "",
                     @SerializedName("faceAuth") val faceAuth: Boolean = false
)
