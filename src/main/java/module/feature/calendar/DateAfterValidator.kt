/*
 * Material date picker validator accepting a date only when it is strictly later than the current
 * clock, read anew on each isValid call; Parcelable support lets the constraint be saved and
 * rebuilt.
 */
package module.feature.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Date

class DateAfterValidator : CalendarConstraints.DateValidator, Parcelable {

    override fun isValid(date: Long): Boolean {
        return Date(System.currentTimeMillis()).before(Date(date))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1);
    }

    companion object CREATOR : Parcelable.Creator<DateAfterValidator> {

        override fun createFromParcel(parcel: Parcel): DateAfterValidator {
            // Reads back the marker int written by writeToParcel; the two must stay paired.
            parcel.readInt();
            return DateAfterValidator()
        }

        override fun newArray(size: Int): Array<DateAfterValidator?> {
            return arrayOfNulls(size)
        }

    }

}
