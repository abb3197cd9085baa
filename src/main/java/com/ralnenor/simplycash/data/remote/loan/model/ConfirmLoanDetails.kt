/*
 * Holds confirmed loan terms that Gson reads from JSON through the @SerializedName keys, and
 * passes them between Android components as a Parcelable. writeToParcel writes the nineteen fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. The applicant list travels through the parcel as one Gson JSON string.
 * getAccountNumberEncrypted gives a display form of the account number.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * Every property is nullable and defaults to null. approvedAmount is read from the JSON key
 * approvedLoanAmount, and error is the only var.
 */
data class ConfirmLoanDetails(
    @SerializedName("applicant") val applicant: List<ApplicantItem>? = null,
    @SerializedName("error") var error: String? = null,
    @SerializedName("emi") val emi: Double? = null,
    @SerializedName("processingFeeType") val processingFeeType: String? = null,
    @SerializedName("dueDay") val dueDay: String? = null,
    @SerializedName("roi") val roi: Double? = null,
    @SerializedName("loanAmount") val loanAmount: Double? = null,
    @SerializedName("processingFee") val processingFee: Double? = null,
    @SerializedName("firstInstallmentDate") val firstInstallmentDate: String? = null,
    @SerializedName("beneficiaryBankName") val beneficiaryBankName: String? = null,
    @SerializedName("accountNo") val accountNo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("disbursementAmount") val disbursementAmount: Double? = null,
    @SerializedName("approvedLoanAmount") val approvedAmount: Double? = null,
    @SerializedName("requestedDate") val requestedDate: String? = null,
    @SerializedName("loanApplicationNumber") val loanApplicationNumber: String? = null,
    @SerializedName("tenure") val tenure: Int? = null,
    @SerializedName("processingFeeRate") val processingFeeRate: Double? = null,
    @SerializedName("lmsAppId") val lmsAppId: String? = null
) : Parcelable {

    /**
     * Rebuilds an instance by reading in the exact order writeToParcel used. A null JSON string
     * leaves applicant null, and readValue gives null back for numbers written as null, so absent
     * values survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()?.let { Gson().fromJson<List<ApplicantItem>>(it, object : TypeToken<List<ApplicantItem>>() {}.type) },
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the list as a Gson JSON string to match the TypeToken read in the Parcel
        // constructor; a null list is written as a null string.
        parcel.writeString(applicant?.let { Gson().toJson(it) })
        parcel.writeString(error)
        // writeValue rather than writeDouble keeps a null amount distinct from zero.
        parcel.writeValue(emi)
        parcel.writeString(processingFeeType)
        parcel.writeString(dueDay)
        parcel.writeValue(roi)
        parcel.writeValue(loanAmount)
        parcel.writeValue(processingFee)
        parcel.writeString(firstInstallmentDate)
        parcel.writeString(beneficiaryBankName)
        parcel.writeString(accountNo)
        parcel.writeString(name)
        parcel.writeValue(disbursementAmount)
        parcel.writeValue(approvedAmount)
        parcel.writeString(requestedDate)
        parcel.writeString(loanApplicationNumber)
        parcel.writeValue(tenure)
        parcel.writeValue(processingFeeRate)
        parcel.writeString(lmsAppId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * When the account number is longer than seven characters, masks all but the last four:
     * 1234567890 gives ******7890. Otherwise the number is returned unchanged, and a null number
     * becomes the text null through Kotlin's toString on a nullable.
     */
    fun getAccountNumberEncrypted(): String {
        return if (accountNo?.length ?: 0 > 7) {
            val displaySize = 4
            val maskChar = '*'
            val accountSubStr = accountNo!!.substring(accountNo.length - displaySize, accountNo.length)
            var maskedPrefix = ""
            for (index in 0 until accountNo.length - displaySize) {
                maskedPrefix += maskChar
            }
            maskedPrefix + accountSubStr
        } else
            accountNo.toString()
    }

    /**
     * The named companion object is the CREATOR that Android uses to rebuild instances and arrays
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConfirmLoanDetails> {
        override fun createFromParcel(parcel: Parcel): ConfirmLoanDetails {
            return ConfirmLoanDetails(parcel)
        }

        override fun newArray(size: Int): Array<ConfirmLoanDetails?> {
            return arrayOfNulls(size)
        }
    }
}
