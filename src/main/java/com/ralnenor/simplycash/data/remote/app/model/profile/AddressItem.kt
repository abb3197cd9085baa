/*
 * Holds one address record that Gson reads from or writes to JSON, with each property bound to its
 * JSON key by SerializedName.
 */
package com.ralnenor.simplycash.data.remote.app.model.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON leaves its field null; id is the only numeric field.
 */
data class AddressItem(

    @SerializedName("stateId")
    val stateId: String? = null,

    @SerializedName("house")
    val house: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("addressLine1")
    val addressLine1: String? = null,

    @SerializedName("pincodeId")
    val pincodeId: String? = null,

    @SerializedName("addressLine2")
    val addressLine2: String? = null,

    @SerializedName("cityId")
    val cityId: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("landmark")
    val landmark: String? = null,

    @SerializedName("addressTypeId")
    val addressTypeId: String? = null
)
