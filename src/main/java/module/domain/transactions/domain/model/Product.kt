/*
 * Holds a product code and name, and flattens them into a Parcel as two strings, code first.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val code: String,
    val name: String
):Parcelable {
    /**
     * Zero declares that the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * The reads follow the write order; swapping them would quietly exchange code and name,
         * and !! throws on a null string.
         */
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

}
