/*
 * Bundles a list of Info blocks, a TrxData and an error count into a Parcelable. The list length
 * is written first, then each Info, then the TrxData, and countError last.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Inquiry(
    val info: List<Info>,
    val trxData: TrxData,
    val countError: Int
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.info.size)
        for(inf in this.info){
            inf.writeToParcel(out, flags)
        }
        this.trxData.writeToParcel(out, flags)
        out.writeInt(countError)
    }


    companion object CREATOR : Parcelable.Creator<Inquiry> {
        override fun createFromParcel(parcel: Parcel): Inquiry {
            // Reads the length back and consumes that many Info records before the TrxData. Info's
            // own read and write order must therefore stay symmetric, or every later field is read
            // from the wrong position.
            val sizeInfo = parcel.readInt()
            val infoList = mutableListOf<Info>()
            for(index in 0..< sizeInfo){
                infoList.add(Info.CREATOR.createFromParcel(parcel))
            }
            val trxData = TrxData.CREATOR.createFromParcel(parcel)
            val countError = parcel.readInt()
            return Inquiry(infoList,trxData,countError)
        }

        override fun newArray(size: Int): Array<Inquiry?> {
            return arrayOfNulls(size)
        }
    }

}
