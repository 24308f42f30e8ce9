/*
 * Wraps one HistoryTransaction as the general history variant, lifting its receipt number, invoice
 * ID, category, status name and title into the HistoryType base.
 */
package module.domain.history.domain.model

import android.os.Parcel
import android.os.Parcelable

class HistoryGeneralType(private val transaction: HistoryTransaction) : HistoryType(
    transaction.receiptNumber,
    transaction.invoiceID,
    transaction.type,
    transaction.transactionStatus.name,
    transaction.title
) {
    override fun describeContents(): Int = 0

    /**
     * Writes only the wrapped transaction and no type marker, so a reader must already know to use
     * this class's CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        transaction.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryGeneralType> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<HistoryGeneralType> {
        override fun createFromParcel(parcel: Parcel): HistoryGeneralType {
            // Reads the same field layout HistoryTransaction writes, then rewraps it.
            val item = HistoryTransaction.CREATOR.createFromParcel(parcel)
            return HistoryGeneralType(item)
        }

        override fun newArray(size: Int): Array<HistoryGeneralType?> {
            return arrayOfNulls(size)
        }
    }
}
