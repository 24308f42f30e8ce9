/*
 * Holds a font color and a font type as strings, and writes them to a Parcel color first, the
 * order the creator reads them back.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ValueType(
    val fontColor: String,
    val fontType: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fontColor)
        parcel.writeString(fontType)
    }

    companion object CREATOR : Parcelable.Creator<ValueType> {
        /**
         * Both reads use !!, so a parcel with a null string here throws instead of building a
         * ValueType.
         */
        override fun createFromParcel(parcel: Parcel): ValueType {
            return ValueType(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ValueType?> {
            return arrayOfNulls(size)
        }
    }
}
