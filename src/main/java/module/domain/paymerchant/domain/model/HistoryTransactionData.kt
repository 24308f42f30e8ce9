/*
 * Holds an optional account name and account number, and implements Parcelable by hand so the
 * object can be passed between Android components.
 */
package module.domain.paymerchant.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryTransactionData(
    val accountName: String? = null,
    val accountNumber: String? = null

) : android.os.Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryTransactionData> {
        override fun createFromParcel(parcel: Parcel): HistoryTransactionData {
            // Reads both strings in write order, name then number. A null written for either field
            // is read back as null, which matches the nullable properties.
            return HistoryTransactionData(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HistoryTransactionData?> {
            return arrayOfNulls(size)
        }
    }
}
