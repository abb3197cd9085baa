/*
 * Holds a user profile read from JSON with Gson, each annotated property taking the value of the
 * key named in its SerializedName. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its property null.
 */
package com.ralnenor.simplycash.data.remote.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * error is the only var and has no annotation, so Gson matches it by its field name.
 * newsletterEmail reads the key newsLetterEmail. The yes/no flags isNewsLetterSubscribed and
 * isFirstLaunch are kept as strings, not booleans.
 */
data class ProfileData(
    var error: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("address") val address: List<AddressItem>? = null,
    @SerializedName("facebook") val facebook: String? = null,
    @SerializedName("motherName") val motherName: String? = null,
    @SerializedName("google") val google: String? = null,
    @SerializedName("linkedin") val linkedin: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("companyId") val companyId: String? = null,
    @SerializedName("relationName") val relationName: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("pan") val pan: String? = null,
    @SerializedName("occupationTypeId") val occupationTypeId: String? = null,
    @SerializedName("relationTypeId") val relationTypeId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("profilePhoto") val profilePhoto: String? = null,
    @SerializedName("alternateMobileNo") val alternateMobileNo: String? = null,
    @SerializedName("isNewsLetterSubscribed") val isNewsLetterSubscribed: String? = null,
    @SerializedName("newsLetterEmail") val newsletterEmail: String? = null,
    @SerializedName("isFirstLaunch") val isFirstLaunch: String? = null
)
