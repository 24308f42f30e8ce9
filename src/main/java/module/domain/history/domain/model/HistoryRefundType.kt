package module.domain.history.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a HistoryTransaction as the refund variant, with the HistoryType fields copied from the
 * transaction at construction.
 */
class HistoryRefundType(private val transaction: HistoryTransaction) : HistoryType(
    transaction.receiptNumber,
    transaction.invoiceID,
    transaction.type,
    transaction.transactionStatus.name,
    transaction.title
) {
    override fun describeContents(): Int = 0

    /**
     * Only the transaction is parcelled; nothing records that this was a refund wrapper.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        transaction.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryRefundType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<HistoryRefundType> {
        override fun createFromParcel(parcel: Parcel): HistoryRefundType {
            // Decodes a full HistoryTransaction and wraps it in this refund type.
            val item = HistoryTransaction.CREATOR.createFromParcel(parcel)
            return HistoryRefundType(item)
        }

        override fun newArray(size: Int): Array<HistoryRefundType?> {
            return arrayOfNulls(size)
        }
    }
}
