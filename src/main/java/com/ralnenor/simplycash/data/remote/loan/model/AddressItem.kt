/*
 * Gson maps one address record from JSON onto these nullable fields, each left null when its key
 * is missing. The computed address property joins the filled-in parts into one comma-separated
 * display string, rebuilding it on every read.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import com.google.gson.annotations.SerializedName

data class AddressItem(
    @SerializedName("addressTypeId")
    val addressTypeId: String? = null,

    @SerializedName("vtcId")
    val vtcId: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("stateId")
    val stateId: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("addressSameAs")
    val addressSameAs: String? = null,

    @SerializedName("addressLine1")
    val addressLine1: String? = null,

    @SerializedName("house")
    val house: String? = null,

    @SerializedName("street")
    val street: String? = null,

    @SerializedName("locality")
    val locality: String? = null,

    @SerializedName("pincodeId")
    val pincodeId: String? = null,

    @SerializedName("addressLine2")
    val addressLine2: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("landmark")
    val landmark: String? = null,

    @SerializedName("pinDropAddress")
    val pinDropAddress: String? = null
) {
    // The first line is the last non-empty of house, street, locality and addressLine1;
    // the other parts are appended comma-separated.
    val address: String
        get() {
            // Starts empty, so when none of the four first-line fields is set, every later part
            // gets a leading comma: landmark "Gate 2" alone gives ",Gate 2".
            var appendStr = ""
            if (house != null && house.isNotEmpty()) {
                appendStr = house
            }
            if (street != null && street.isNotEmpty()) {
                appendStr = street
            }
            if (locality != null && locality.isNotEmpty()) {
                appendStr = locality
            }
            if (addressLine1 != null && addressLine1.isNotEmpty()) {
                appendStr = addressLine1
            }
            if (addressLine2 != null && addressLine2.isNotEmpty()) {
                appendStr = "$appendStr,$addressLine2"
            }
            if (landmark != null && landmark.isNotEmpty()) {
                appendStr = "$appendStr,$landmark"
            }
            // Whether city is added depends on vtcId, not on city itself; likewise stateId decides
            // whether state is added, while pincodeId appends its own value.
            if (vtcId != null && vtcId.isNotEmpty()) {
                appendStr = "$appendStr,$city"
            }
            if (stateId != null && stateId.isNotEmpty()) {
                appendStr = "$appendStr,$state"
            }
            if (pincodeId != null && pincodeId.isNotEmpty()) {
                appendStr = "$appendStr,$pincodeId"
            }


            // Example: house "12", street "MG Rd", addressLine2 "Apt 4" and pincodeId "560" give
            // "MG Rd,Apt 4,560", because street overrides house.
            return appendStr
        }
}
