/*
 * Describes one row as a key, value, type and icon, plus a Theme for how key and value look. The
 * Theme is written inline between key and value, not as a tagged Parcelable.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Row(
    val key: String,
    val theme: Theme,
    val value: String,
    val type: String,
    val icon: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Writing the theme in place puts its fields straight after key, with no class name or
        // null marker. So theme cannot be null, and createFromParcel must read it at exactly this
        // position.
        theme.writeToParcel(parcel, flags)
        parcel.writeString(value)
        parcel.writeString(type)
        parcel.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<Row> {
        /**
         * Layout read here: key, the Theme's KeyType and ValueType fields, then value, type and
         * icon.
         */
        override fun createFromParcel(parcel: Parcel): Row {
            return Row(
                parcel.readString()!!,
                Theme.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Row?> {
            return arrayOfNulls(size)
        }
    }
}
