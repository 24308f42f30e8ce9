/*
 * Mirror of the after-validator: accepts a date only when the current clock is strictly later than
 * it, so the present millisecond and all future dates are rejected; Parcelable support lets the
 * constraint be saved and rebuilt.
 */
package module.feature.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Date

class DateBeforeValidator : CalendarConstraints.DateValidator, Parcelable {

    override fun isValid(date: Long): Boolean {
        return Date(System.currentTimeMillis()).after(Date(date))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1);
    }

    companion object CREATOR : Parcelable.Creator<DateBeforeValidator> {

        override fun createFromParcel(parcel: Parcel): DateBeforeValidator {
            // Discards the int written by writeToParcel, keeping the parcel read in step.
            parcel.readInt();
            return DateBeforeValidator()
        }

        override fun newArray(size: Int): Array<DateBeforeValidator?> {
            return arrayOfNulls(size)
        }

    }

}
