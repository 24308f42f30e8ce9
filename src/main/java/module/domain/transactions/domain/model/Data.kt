package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable
import fa.c_2

data class   Data(
    @c_2("body")
    val body: String,
    @c_2("notificationType")
    val notificationType: String,
    @c_2("payload")
    val payload: Payload,
    @c_2("title")
    val title: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * payload is written inline with no class name or null marker. The reader must call
     * Payload.CREATOR at exactly this position, between notificationType and title.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.body)
        out.writeString(this.notificationType)
        this.payload.writeToParcel(out, flags)
        out.writeString(this.title)
    }

    companion object CREATOR : Parcelable.Creator<Data> {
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
