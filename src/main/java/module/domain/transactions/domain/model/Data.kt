/*
 * Models a notification message whose JSON keys Gson maps through SerializedName, and which can be
 * parcelled for passing between Android components. The nested Payload is written inline by its
 * own writeToParcel, between notificationType and title.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class   Data(
    @SerializedName("body")
    val body: String,
    @SerializedName("notificationType")
    val notificationType: String,
    @SerializedName("payload")
    val payload: Payload,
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

    companion object CREATOR : Parcelable.Creator<Data> {
        /**
         * Mirrors the write order: Payload.CREATOR must consume exactly the bytes Payload wrote,
         * so that the title read after it lines up.
         */
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readString()!!,
                parcel.readString()!!,
                Payload.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

}
