/*
 * Has the same shape as Data but carries a PayloadInbox. Gson maps the JSON keys via
 * SerializedName, and parcelling writes body, notificationType, the inline payload and title, in
 * that order.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataInbox(
    @SerializedName("body")
    val body: String,
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("payload")
    val payload: PayloadInbox,
    @SerializedName("title")
    val title: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.body)
        out.writeString(this.notificationType)
        this.payload.writeToParcel(out, flags)
        out.writeString(this.title)
    }

    companion object CREATOR : Parcelable.Creator<DataInbox> {
        /**
         * Relies on PayloadInbox.CREATOR reading back exactly what PayloadInbox.writeToParcel
         * wrote; otherwise title would be read from the wrong position in the parcel.
         */
        override fun createFromParcel(parcel: Parcel): DataInbox {
            return DataInbox(
                parcel.readString()!!,
                parcel.readString()!!,
                PayloadInbox.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataInbox?> {
            return arrayOfNulls(size)
        }
    }

}
