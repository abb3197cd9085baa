/*
 * Wraps a list of Option so it can be passed through a Parcel. writeTypedList writes each element
 * with Option's own writeToParcel, and createTypedArrayList rebuilds them through Option.CREATOR.
 * Equality and hashing delegate to the list, so they compare elements in order using
 * Option.equals.
 */
package com.ralnenor.simplycash.screens.dialogs.options.model

import android.os.Parcel
import android.os.Parcelable

class OptionsList(val list: List<Option>) :
    Parcelable {

    /**
     * Same list as list, exposed under a second name.
     */
    val options: List<Option> get() = list


    constructor(source: Parcel) : this(
        source.createTypedArrayList(Option.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(list)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsList> = object : Parcelable.Creator<OptionsList> {
            override fun createFromParcel(source: Parcel): OptionsList = OptionsList(source)
            override fun newArray(size: Int): Array<OptionsList?> = arrayOfNulls(size)
        }
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionsList) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "OptionsList(list=$list)"
    }
}
