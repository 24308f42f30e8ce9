/*
 * Represents one block of display data: text fields, a list of Row entries and a ThemeX, all
 * parcelled field by field. The row list is prefixed by its length, so the reader knows how many
 * Row records to consume before it reaches the theme.
 */
package module.domain.transactions.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Info(
    val description: String,
    val icon: String,
    val label: String,
    val rows: List<Row>,
    val theme: ThemeX,
    val type: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.description)
        out.writeString(this.icon)
        out.writeString(this.label)
        // Writes the count first. For two rows the parcel holds 2 and then both Row records; an
        // empty list writes 0 and no records.
        out.writeInt(this.rows.size)
        for(row in this.rows){
            row.writeToParcel(out, flags)
        }
        this.theme.writeToParcel(out, flags)
        out.writeString(this.type)
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            val description = parcel.readString()!!
            val icon = parcel.readString()!!
            val label = parcel.readString()!!
            val rowsSize = parcel.readInt()
            val rows = mutableListOf<Row>()
            for(index in 0..< rowsSize){
                rows.add(Row.CREATOR.createFromParcel(parcel))
            }
            // Reads the theme only after all rows have been consumed, matching the write order in
            // writeToParcel.
            val theme = ThemeX.CREATOR.createFromParcel(parcel)
            val type = parcel.readString()!!
            return Info(description,icon,label,rows,theme,type)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }


}
