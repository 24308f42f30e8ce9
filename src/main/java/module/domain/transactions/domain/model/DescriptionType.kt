/*
 * Carries a font colour and a font type as a Parcelable, written and read back as two strings in
 * the same order.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DescriptionType(
    val fontColor: String,
    val fontType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.fontColor)
        out.writeString(this.fontType)
    }

    companion object CREATOR : Parcelable.Creator<DescriptionType> {
        /**
         * The order matters here: fontColor is read first because writeToParcel wrote it first,
         * and readString()!! throws if a null string was stored.
         */
        override fun createFromParcel(parcel: Parcel): DescriptionType {
            return DescriptionType(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DescriptionType?> {
            return arrayOfNulls(size)
        }
    }

}
