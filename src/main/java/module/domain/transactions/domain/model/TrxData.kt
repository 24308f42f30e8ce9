/*
 * Holds a transaction result: amounts, billing info, the Denom, identifiers, status and the
 * Product. BillingInfo and Product are parcelled inline, but Denom goes through writeParcelable,
 * so the reader must mirror each style at the same position.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable
import module.domain.ppob.domain.model.Denom

data class TrxData(
    val amount: Int,
    val billingInfo: BillingInfo,
    val denom: Denom,
    val invoiceID: String,
    val partnerTrxID: String,
    val productCode: String,
    val receiptNumber: String,
    val trxStatus: String,
    val product: Product,
    val totalAmount: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        billingInfo.writeToParcel(parcel, flags)
        // writeParcelable stores the Denom's class name before its contents, which is why the
        // reader passes a class loader. BillingInfo and Product carry no such header.
        parcel.writeParcelable(denom, flags)
        parcel.writeString(invoiceID)
        parcel.writeString(partnerTrxID)
        parcel.writeString(productCode)
        parcel.writeString(receiptNumber)
        parcel.writeString(trxStatus)
        product.writeToParcel(parcel, flags)
        parcel.writeString(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrxData> {
        override fun createFromParcel(parcel: Parcel): TrxData {
            // Fields come back in write order: amount, billing info, denom, five strings, product,
            // then totalAmount. A null denom or string from the parcel makes !! throw.
            return TrxData(
                parcel.readInt(),
                BillingInfo.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Denom>(TrxData::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Product.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrxData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Names three status values. trxStatus itself is held as a plain String.
     */
    enum class TrxStatus {
        Completed,
        Pending,
        Insufficient
    }
}
