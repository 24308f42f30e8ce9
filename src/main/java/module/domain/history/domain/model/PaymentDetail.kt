/*
 * Carries one receipt's price, admin fee and total as strings and implements Parcelable by hand.
 */
package module.domain.history.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetail(
    val receiptNumber: String,
    val price: String,
    val adminFee: String,
    val total: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here is the order createFromParcel reads back, so the two must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptNumber)
        parcel.writeString(price)
        parcel.writeString(adminFee)
        parcel.writeString(total)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetail> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PaymentDetail> {

        /**
         * Reads the four strings positionally; a null in any slot fails its !! with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentDetail(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PaymentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
