/*
 * Holds one selectable entry with display text, id, code and an optional extra, and it can be
 * passed through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order: text, id, code, extra. Equality and hashing use only text, id and code.
 */
package com.ralnenor.simplycash.screens.dialogs.options.model

import android.os.Parcel
import android.os.Parcelable

class Option(var text: String, val id : String, var code: String) :
    Parcelable {


    var extra: String? = null

    // Callers read the display text as name too.
    val name: String get() = text

    /**
     * Reads fields in the order writeToParcel writes them. A null among the first three throws
     * through !!, but extra may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
        extra = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(extra)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * extra is left out, so two options that differ only in extra are equal and hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Option) return false

        if (text != other.text) return false
        if (id != other.id) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + code.hashCode()
        return result
    }

    override fun toString(): String {
        return "Option(text=$text, id=$id, code=$code)"
    }
}
