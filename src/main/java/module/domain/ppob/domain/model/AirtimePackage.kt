/*
 * Pairs a list of denominations with one product and flattens both into a Parcel: first a count,
 * then each Denom's fields in list order, then the Product's fields.
 */
package module.domain.ppob.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AirtimePackage(
    val denom: List<Denom>,
    val product: Product
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // The count goes first so createFromParcel knows how many Denom records to read back. For
        // example, two denoms write 2 followed by two Denom blocks.
        out.writeInt(denom.size)
        for (i in denom)
            i.writeToParcel(out, flags)

        product.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<AirtimePackage> {
        override fun createFromParcel(parcel: Parcel): AirtimePackage
        {
            val denomSize = parcel.readInt()
            val denoms = ArrayList<Denom>(denomSize)

            for (i in 0 until denomSize)
                denoms.add(Denom.createFromParcel(parcel))

            return AirtimePackage(
                denoms,
                Product.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AirtimePackage?>
        {
            return arrayOfNulls(size)
        }
    }
}
