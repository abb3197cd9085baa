/*
 * Holds one address as a mutable record with nullable fields, built as a Parcelable so that it can
 * travel in an intent extra. The Parcel constructor and writeToParcel must read and write the
 * fields in the same order, or values land in the wrong properties. The alias properties and
 * fullAddress add no state and only forward to the constructor fields. equals, hashCode and
 * toString all cover those same 14 fields.
 */
package com.ralnenor.simplycash.screens.editAddress

import android.os.Parcel
import android.os.Parcelable

class TempAddressModel(var id: Int?, var addressLine1: String?, var addressLine2: String?,
                       var houseNumber: String?, var street: String?,
                       var landmark: String?, var pincode: String?, var cityId:String?,
                       var city:String?,var stateId:String?, var state:String?, var addressTypeId:String?,
                       var locality:String?,var pinDropAddress:String?):
    Parcelable {
    /**
     * This reads the fields in exactly the order writeToParcel writes them. id uses readValue
     * because writeValue stores a type tag, which lets a null Int survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    // The personal details screen reads and writes these fields under the API's names.
    var house: String? get() = houseNumber; set(value) { houseNumber = value }
    var pincodeId: String? get() = pincode; set(value) { pincode = value }
    var vtcId: String? get() = cityId; set(value) { cityId = value }
    var cityName: String? get() = city; set(value) { city = value }
    var stateName: String? get() = state; set(value) { state = value }
    /**
     * The address is recomputed through formatAddress on every read; nothing is cached.
     */
    val fullAddress: String get() = formatAddress()

    /**
     * Every part that is non-null and non-empty is appended with a trailing comma, except pincode,
     * which takes a period, and no spaces are added. For example, addressLine1 "12 Main", city
     * "Pune" and pincode "411001", with the rest null, give "12 Main,Pune,411001.". Without a
     * pincode the same inputs give "12 Main,Pune,".
     */
    fun formatAddress() : String {
        var formatedAddress : String = ""
        // Elvis binds tighter than >, so each test reads as (length ?: 0) > 0, which treats null
        // like an empty string.
        formatedAddress  = if (addressLine1?.length ?: 0 > 0) "$addressLine1," else ""
        formatedAddress = formatedAddress + if (addressLine2?.length ?: 0 > 0) "$addressLine2," else ""
        formatedAddress = formatedAddress +  if (houseNumber?.length ?: 0 > 0) "$houseNumber," else ""
        // locality comes after houseNumber and before street here, an order that differs from the
        // constructor's.
        formatedAddress = formatedAddress + if (locality?.length ?: 0 > 0) "$locality," else ""
        formatedAddress = formatedAddress + if (street?.length ?: 0 > 0) "$street," else ""
        formatedAddress = formatedAddress + if (landmark?.length ?: 0 > 0) "$landmark," else ""
        formatedAddress = formatedAddress + if (city?.length ?: 0 > 0) "$city," else ""
        formatedAddress = formatedAddress + if (state?.length ?: 0 > 0) "$state," else ""
        formatedAddress = formatedAddress + if (pincode?.length ?: 0 > 0) "$pincode." else ""
        return formatedAddress
    }

    /**
     * This must stay in step with the Parcel constructor. Adding a field means writing it here and
     * reading it there at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(houseNumber)
        parcel.writeString(street)
        parcel.writeString(landmark)
        parcel.writeString(pincode)
        parcel.writeString(cityId)
        parcel.writeString(city)
        parcel.writeString(stateId)
        parcel.writeString(state)
        parcel.writeString(addressTypeId)
        parcel.writeString(locality)
        parcel.writeString(pinDropAddress)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field through which Android
     * rebuilds instances from a parcel.
     */
    companion object CREATOR :
        Parcelable.Creator<TempAddressModel> {
        override fun createFromParcel(parcel: Parcel): TempAddressModel {
            return TempAddressModel(parcel)
        }

        /**
         * The slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<TempAddressModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * id is part of the comparison, so two records with identical address text but different ids
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TempAddressModel) return false
        if (id != other.id) return false
        if (addressLine1 != other.addressLine1) return false
        if (addressLine2 != other.addressLine2) return false
        if (houseNumber != other.houseNumber) return false
        if (street != other.street) return false
        if (landmark != other.landmark) return false
        if (pincode != other.pincode) return false
        if (cityId != other.cityId) return false
        if (city != other.city) return false
        if (stateId != other.stateId) return false
        if (state != other.state) return false
        if (addressTypeId != other.addressTypeId) return false
        if (locality != other.locality) return false
        if (pinDropAddress != other.pinDropAddress) return false
        return true
    }

    /**
     * Kotlin's hashCode on a nullable value yields 0 for null. Because the same fields as equals
     * are hashed, equal records get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + addressLine1.hashCode()
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + houseNumber.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + landmark.hashCode()
        result = 31 * result + pincode.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + stateId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + addressTypeId.hashCode()
        result = 31 * result + locality.hashCode()
        result = 31 * result + pinDropAddress.hashCode()
        return result
    }

    /**
     * Every constructor field is printed, each null as "null".
     */
    override fun toString(): String {
        return "TempAddressModel(id=$id, addressLine1=$addressLine1, addressLine2=$addressLine2, houseNumnber=$houseNumber, street=$street, landmark=$landmark, pincode=$pincode, cityId=$cityId, city=$city, stateId=$stateId, state=$state, addressTypeId=$addressTypeId, locality=$locality, pinDropAddress=$pinDropAddress)"
    }

}
