/*
 * Models a notification payload: an optional list of KeyValueData.Info and a nested TrxData with a
 * receipt number and a transaction status, mapped from JSON through Gson SerializedName keys. When
 * parcelled, the list is prefixed by a presence flag so that null and an empty list survive the
 * round trip as distinct values.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import module.libraries.common.model.KeyValueData

data class Payload(
    @SerializedName("info")
    val info: List<KeyValueData.Info>?,
    @SerializedName("trxData")
    val trxData: TrxData
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means null, and nothing else is written for the list. Flag 1 is followed by the
        // size and each item via writeParcelable, so an empty list writes 1 and then 0.
        if(this.info == null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(this.info.size)
            for(inf in this.info){
                out.writeParcelable(inf,flags)
            }
        }
        this.trxData.writeToParcel(out, flags)
    }


    data class TrxData(
        @SerializedName("receiptNumber")
        val receiptNumber: String,
        @SerializedName("transactionStatus")
        val transactionStatus: String
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.receiptNumber)
            out.writeString(this.transactionStatus)
        }

        companion object CREATOR : Parcelable.Creator<TrxData> {
            override fun createFromParcel(parcel: Parcel): TrxData {
                return TrxData(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TrxData?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            // Starts as an empty list, so a nonzero flag with size 0 yields an empty list; a zero
            // flag replaces it with null.
            var info: ArrayList<KeyValueData.Info>? = arrayListOf()
            val isInfoNotNull = parcel.readInt()
            if(isInfoNotNull != 0){
                val sizeInfo = parcel.readInt()
                for(index in 0..< sizeInfo){
                    // Uses Payload's class loader to resolve the Parcelable class name that
                    // writeParcelable stored with each item.
                    info?.add(parcel.readParcelable(Payload::class.java.classLoader)!!)
                }
            }else{
                info = null
            }
            val trxData = TrxData.CREATOR.createFromParcel(parcel)
            return Payload(info,trxData)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }

}
