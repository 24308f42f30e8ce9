/*
 * Material date picker validator accepting only dates strictly between two fixed epoch-millisecond
 * bounds, which travel through the parcel.
 */
package module.feature.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Date

class DateRangeValidator(private val startDate: Long, private val endDate: Long) : CalendarConstraints.DateValidator,
    Parcelable {

    override fun isValid(date: Long): Boolean {
        // Both ends are exclusive: with startDate 100 and endDate 200, 150 passes while 100 and
        // 200 fail.
        return Date(startDate).before(Date(date)) && Date(endDate).after(Date(date))
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(startDate)
        out.writeLong(endDate)
    }

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {

        override fun createFromParcel(parcel: Parcel): DateRangeValidator {
            // Arguments evaluate left to right, so the first readLong yields startDate, matching
            // writeToParcel's order.
            return DateRangeValidator(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<DateRangeValidator?> {
            return arrayOfNulls(size)
        }

    }

}
