/*
 * Holds one inbox identifier. Gson can fill it from JSON, and Android can pass it between
 * components as a Parcel holding that single string.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayloadInbox(
    @SerializedName("inboxID")
    val inboxId: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inboxId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadInbox> {

        override fun createFromParcel(parcel: Parcel): PayloadInbox {
            // The one string written by writeToParcel is read back; the !! throws if the parcel
            // held null there.
            return PayloadInbox(
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PayloadInbox?> {
            return arrayOfNulls(size)
        }
    }
}
