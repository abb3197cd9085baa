/*
 * Describes one step entry, read from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the eight fields in the same
 * order. CREATOR rebuilds each item through that constructor.
 */
package com.ralnenor.simplycash.data.remote.loan.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UiMapItem(

	@SerializedName("previousStepId")
	val previousStepId: String? = null,

	@SerializedName("sequenceNo")
	val sequenceNo: Int? = null,

	@SerializedName("stepName")
	val stepName: String? = null,

	@SerializedName("stepId")
	val stepId: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("previousStepName")
	val previousStepName: String? = null,

	@SerializedName("previousAllowed")
	val previousAllowed: Int? = null,

	@SerializedName("status")
	val status: String? = null
) : Parcelable {
	/**
	 * Reads fields back in exactly the order writeToParcel wrote them. The Int fields use
	 * readValue with a safe cast, so a null that was written comes back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readString(),
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readString()
	)

	/**
	 * writeValue lets the nullable Ints carry null. A new field must be added here and in the
	 * Parcel constructor at the same position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(previousStepId)
		parcel.writeValue(sequenceNo)
		parcel.writeString(stepName)
		parcel.writeString(stepId)
		parcel.writeValue(id)
		parcel.writeString(previousStepName)
		parcel.writeValue(previousAllowed)
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<UiMapItem> {
		override fun createFromParcel(parcel: Parcel): UiMapItem {
			return UiMapItem(parcel)
		}

		override fun newArray(size: Int): Array<UiMapItem?> {
			return arrayOfNulls(size)
		}
	}
}
