package module.domain.history.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a HistoryTransaction as the payment variant; the base takes status from
 * transactionStatus.name and the product name from title.
 */
class HistoryPaymentType(private val transaction: HistoryTransaction) : HistoryType(
    transaction.receiptNumber,
    transaction.invoiceID,
    transaction.type,
    transaction.transactionStatus.name,
    transaction.title
) {
    override fun describeContents(): Int = 0

    /**
     * The parcel bytes match a bare HistoryTransaction, so the variant is kept only by which
     * CREATOR the reader picks.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        transaction.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryPaymentType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<HistoryPaymentType> {
        override fun createFromParcel(parcel: Parcel): HistoryPaymentType {
            // Decodes the transaction first, then builds the payment wrapper around it.
            val item = HistoryTransaction.CREATOR.createFromParcel(parcel)
            return HistoryPaymentType(item)
        }

        override fun newArray(size: Int): Array<HistoryPaymentType?> {
            return arrayOfNulls(size)
        }
    }
}
