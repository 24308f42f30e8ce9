/*
 * Source-of-funds entry made Parcelable by hand. The Parcel constructor reads id, name, the info
 * flag and the icon URL in the same order that writeToParcel writes them, and CREATOR calls that
 * constructor. A new field must be written and read at the same position, or every later value is
 * misread.
 */
package module.domain.payment.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SofModel(
    val id: Int,
    val name: String,
    val isWithInfo: Boolean,
    val iconUrl: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The flag is written as an int, 1 or 0, and the reader treats any non-zero as true.
        parcel.writeInt(if (isWithInfo) 1 else 0)
        parcel.writeString(iconUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SofModel> = object : Parcelable.Creator<SofModel> {
            override fun createFromParcel(parcel: Parcel): SofModel {
                return SofModel(parcel)
            }

            override fun newArray(size: Int): Array<SofModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class PaymentType(val id: Int) {
        CASH(1),
        DEBIT_CREDIT(2),
        TRANSFER(3),
    }
}
