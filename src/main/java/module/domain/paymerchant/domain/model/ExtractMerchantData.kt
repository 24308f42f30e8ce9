/*
 * Holds a merchant's code, name and amount, and implements Parcelable by hand by writing and
 * reading the three fields in the same order.
 */
package module.domain.paymerchant.domain.model

data class ExtractMerchantData(
    val merchantCode: String,
    val merchantName: String,
    val amount: Long,
) : android.os.Parcelable {
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(merchantCode)
        parcel.writeString(merchantName)
        parcel.writeLong(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : android.os.Parcelable.Creator<ExtractMerchantData> {
        override fun createFromParcel(parcel: android.os.Parcel): ExtractMerchantData {
            // Fields must be read in write order: code, name, then amount. The !! on each string
            // throws if the parcel held null there.
            return ExtractMerchantData(
                parcel.readString()!!, parcel.readString()!!, parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ExtractMerchantData?> {
            return arrayOfNulls(size)
        }
    }
}
