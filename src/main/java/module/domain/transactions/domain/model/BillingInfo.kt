/*
 * Holds the account and biller details of a bill so they can be passed between Android components
 * as a Parcelable, written as four strings in a fixed order.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BillingInfo(
    val accountName: String,
    val accountNumber: String,
    val billerName: String,
    val reference: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.accountName)
        out.writeString(this.accountNumber)
        out.writeString(this.billerName)
        out.writeString(this.reference)
    }

    companion object CREATOR : Parcelable.Creator<BillingInfo> {
        /**
         * Reads the strings in the same order writeToParcel wrote them. All four are Strings, so
         * changing one order without the other still compiles but silently swaps field values.
         */
        override fun createFromParcel(parcel: Parcel): BillingInfo {
            return BillingInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BillingInfo?> {
            return arrayOfNulls(size)
        }
    }

}
