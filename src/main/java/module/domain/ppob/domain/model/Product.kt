/*
 * Describes a product and writes its nine fields to a Parcel in a fixed order, which
 * createFromParcel reads back in the same order.
 */
package module.domain.ppob.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val code: String,
    val id: Int,
    val institutionCode: String,
    val name: String,
    val parentID: Int,
    val serviceName: String,
    val shortCode: String,
    val trxTypeID: Int,
    val withDenom: Boolean
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(code)
        out.writeInt(id)
        out.writeString(institutionCode)
        out.writeString(name)
        out.writeInt(parentID)
        out.writeString(serviceName)
        out.writeString(shortCode)
        out.writeInt(trxTypeID)
        // withDenom travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (withDenom) 1 else 0 )
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product
        {
            // Each read must match the write order above, and the !! on every string throws if the
            // parcel held null in that slot.
            return Product(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Product?>
        {
            return arrayOfNulls(size)
        }
    }
}
