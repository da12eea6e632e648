/*
 * Holds one selectable entry (id, display name, selected flag) and makes it Parcelable by hand so
 * an array of them can travel inside a Bundle. writeToParcel and the creator must keep the same
 * field order: id, name, then the flag as an int.
 */
package com.talvovan.merchant.selector

import android.os.Parcel
import android.os.Parcelable

/**
 * Class that contains the data we'd like to show in our SelectorDialog.
 */
data class SelectorData(
    val id: String,
    val name: String,
    val isSelected: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun toString() = "SelectorData(id=$id, name=$name, isSelected=$isSelected)"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SelectorData> = SelectorDataCreator()
    }

    class SelectorDataCreator : Parcelable.Creator<SelectorData> {
        override fun createFromParcel(source: Parcel): SelectorData {
            // Both strings are asserted non-null, so a parcel not written by writeToParcel can
            // throw here; any nonzero int reads as selected.
            return SelectorData(source.readString()!!, source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SelectorData?> {
            return arrayOfNulls(size)
        }
    }
}
