/*
 * Parcelable holder for one invoice id; writeToParcel stores only that string and CREATOR reads it
 * back.
 */
package module.domain.payment.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InvoiceModel(val invoiceId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invoiceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvoiceModel> = object : Parcelable.Creator<InvoiceModel> {
            override fun createFromParcel(parcel: Parcel): InvoiceModel {
                // The !! throws if the parcel holds null at this position.
                return InvoiceModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InvoiceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
