/*
 * Describes one purchasable denomination with its amount and price, and flattens it to and from a
 * Parcel field by field.
 */
package module.domain.ppob.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Denom(
    val id: Int,
    val name: String,
    val amount: Int,
    val amountDesc: String,
    val price: Long
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(id)
        out.writeString(name)
        out.writeInt(amount)
        out.writeString(amountDesc)
        out.writeLong(price)

    }

    companion object CREATOR : Parcelable.Creator<Denom> {
        override fun createFromParcel(parcel: Parcel): Denom
        {
            // Arguments are read in the exact order writeToParcel wrote them, so reordering either
            // side shifts every later value. The !! makes a null string in the parcel throw
            // instead of building a Denom.
            return Denom(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Denom?>
        {
            return arrayOfNulls(size)
        }
    }
}
