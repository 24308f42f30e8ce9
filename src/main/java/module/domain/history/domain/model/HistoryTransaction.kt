/*
 * Immutable record of one history entry, with money values as strings plus a numeric timestamp, a
 * category, a refund-button flag and a status enum, implementing Parcelable by hand. writeToParcel
 * and ParcelCreator.createFromParcel must walk the fields in the same order with matching read and
 * write calls, because a Parcel is positional and carries no field names. The HistoryType wrappers
 * parcel themselves through these two methods.
 */
package module.domain.history.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.history4.HistoryCategory
import app.history4.TransactionStatus

/**
 * HistoryType.transactionType is filled from the type category, not from the Int transactionType
 * field here.
 */
data class HistoryTransaction(
    val receiptNumber: String,
    val sign: String,
    val status: String,
    val statusDescription: String,
    val retrievalReferenceNumber: String,
    val transactionDate: String,
    val timestamp: Long,
    val customerNumber: String,
    val amount: String,
    val fee: String,
    val total: String,
    val title: String,
    val shortCode: String,
    val customerPan: String,
    val merchantPan: String,
    val merchantCustomerName: String,
    val payMethod: String,
    val transactionType: Int,
    val type: HistoryCategory,
    val showingRefundButton: Boolean,
    val invoiceID: String,
    val transactionStatus: TransactionStatus

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptNumber)
        parcel.writeString(sign)
        parcel.writeString(status)
        parcel.writeString(statusDescription)
        parcel.writeString(retrievalReferenceNumber)
        parcel.writeString(transactionDate)
        parcel.writeLong(timestamp)
        parcel.writeString(customerNumber)
        parcel.writeString(amount)
        parcel.writeString(fee)
        parcel.writeString(total)
        parcel.writeString(title)
        parcel.writeString(shortCode)
        parcel.writeString(customerPan)
        parcel.writeString(merchantPan)
        parcel.writeString(merchantCustomerName)
        parcel.writeString(payMethod)
        parcel.writeInt(transactionType)
        // Enums travel by name, and valueOf on read throws IllegalArgumentException if the name is
        // not a constant of the enum.
        parcel.writeString(type.name)
        // The Boolean is stored as an Int: true is written as 1, and on read any non-zero value
        // counts as true.
        parcel.writeInt(if (showingRefundButton) 1 else 0)
        parcel.writeString(invoiceID)
        parcel.writeString(transactionStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryTransaction> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<HistoryTransaction> {

        /**
         * Each readString is forced with !!, so a null in any string slot throws
         * NullPointerException. The Long sits at position 7 and the Ints at 18 and 20 of the 22
         * reads, mirroring the writes.
         */
        override fun createFromParcel(parcel: Parcel) = HistoryTransaction(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            HistoryCategory.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readString()!!,
            TransactionStatus.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<HistoryTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
