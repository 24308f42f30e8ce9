/*
 * Groups a box type string with a DescriptionType and a LabelType, and writes all three into one
 * Parcel in a fixed order that the creator reads back.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ThemeX(
    val boxType: String,
    val descriptionType: DescriptionType,
    val labelType: LabelType
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is boxType, then the description fields, then the label fields.
        // createFromParcel depends on this same sequence, because nothing in the stream marks
        // where each part ends.
        parcel.writeString(boxType)
        descriptionType.writeToParcel(parcel, flags)
        labelType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThemeX> {
        override fun createFromParcel(parcel: Parcel): ThemeX {
            return ThemeX(
                parcel.readString()!!,
                DescriptionType.CREATOR.createFromParcel(parcel),
                LabelType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ThemeX?> {
            return arrayOfNulls(size)
        }
    }
}
