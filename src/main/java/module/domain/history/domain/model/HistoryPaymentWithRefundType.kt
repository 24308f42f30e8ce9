package module.domain.history.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a HistoryTransaction as the payment-with-refund variant, passing its receipt number,
 * invoice ID, category, status name and title to HistoryType.
 */
class HistoryPaymentWithRefundType(private val transaction: HistoryTransaction) : HistoryType(
    transaction.receiptNumber,
    transaction.invoiceID,
    transaction.type,
    transaction.transactionStatus.name,
    transaction.title
) {
    override fun describeContents(): Int = 0

    /**
     * Delegates entirely to the transaction, so this parcel is indistinguishable from the other
     * wrappers' parcels.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        transaction.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryPaymentWithRefundType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<HistoryPaymentWithRefundType> {
        override fun createFromParcel(parcel: Parcel): HistoryPaymentWithRefundType {
            // Rebuilds the transaction from its positional fields and wraps it again.
            val item = HistoryTransaction.CREATOR.createFromParcel(parcel)
            return HistoryPaymentWithRefundType(item)
        }

        override fun newArray(size: Int): Array<HistoryPaymentWithRefundType?> {
            return arrayOfNulls(size)
        }
    }
}
