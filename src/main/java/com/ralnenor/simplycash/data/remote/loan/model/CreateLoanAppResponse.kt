/*
 * Carries the ids returned when a loan application is created, parsed by Gson, and passes them
 * between Android components as a Parcelable; writeToParcel and the Parcel constructor must use
 * the same field order.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateLoanAppResponse(
    @SerializedName("appId") val appId: Int? = null,
    @SerializedName("applicantId") val applicantId: Int? = null,
    var error: String? = null
) : Parcelable {
    /**
     * Reads appId, then applicantId, then error, matching writeToParcel; readValue lets null ids
     * come back as null.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(appId)
        writeValue(applicantId)
        writeString(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateLoanAppResponse> =
            object : Parcelable.Creator<CreateLoanAppResponse> {
                override fun createFromParcel(source: Parcel): CreateLoanAppResponse =
                    CreateLoanAppResponse(source)

                override fun newArray(size: Int): Array<CreateLoanAppResponse?> =
                    arrayOfNulls(size)
            }
    }
}
