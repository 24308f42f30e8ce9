/*
 * Pairs a KeyType with a ValueType. To serialize the pair, each part writes its own fields
 * directly into the shared Parcel, key style first.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Theme(
    val keyType: KeyType,
    val valueType: ValueType
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        keyType.writeToParcel(parcel, flags)
        valueType.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Theme> {
        /**
         * Each nested creator reads only its own fields from the current position, so KeyType must
         * be read before ValueType to match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Theme {
            return Theme(
                KeyType.CREATOR.createFromParcel(parcel),
                ValueType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Theme?> {
            return arrayOfNulls(size)
        }
    }
}
