/*
 * Shows a themed Android date picker dialog for a start or end date and returns the picked day to
 * callback as epoch milliseconds. It works like the single-date picker, except that the start-date
 * lower bound is today shifted by rangeDate days. onCreateDialog reads the initial day from
 * startDate or endDate before the bound methods reuse the shared calendar. The positive button
 * then feeds the picker's fields through dateSetListener into selectedDate and passes the result
 * to callback.
 */
package app.calendar.range

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.date.DateComparison
import app.date.DateUtils
import id.branero.mila.R
import model2.DateField
import java.util.Calendar
import java.util.Date
import java.util.Locale

class RangeDatePickerFragment(
    private val type: DateField,
    private var startDate: Long,
    private var endDate: Long,
    private var rangeDate: Int,
    private val callback: (Long) -> Unit,
) : DialogFragment() {

    /**
     * Holds the last value built by storeSelectedDate, and is 0 before any date has been stored.
     */
    private var selectedDate: Long = 0
    /**
     * Reused by onCreateDialog, applyMaxDate and applyMinDate, each of which overwrites its time.
     */
    private val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
    private var dateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { picker, year, month, day ->
            storeSelectedDate(picker, year, month, day)
        }

    /**
     * Receives a zero-based month, so 20 January 2024 arrives as (2024, 0, 20).
     */
    private fun storeSelectedDate(picker: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Starting from instant 0 keeps the time-of-day fields fixed instead of taking them from
        // the current clock, so equal days give equal millisecond values.
        calendar.timeInMillis = 0
        calendar[year, month] = day
        selectedDate = calendar.timeInMillis
    }

    private fun onSelectClicked(datePickerDialog: DatePickerDialog, di: DialogInterface, i: Int) {
        notifySelection(datePickerDialog)
    }

    private fun onBackClicked(di: DialogInterface, i: Int) {
        dismiss()
    }

    private fun notifySelection(dialog: DatePickerDialog) {
        val day: Int = dialog.datePicker.dayOfMonth
        val month: Int = dialog.datePicker.month
        val year: Int = dialog.datePicker.year
        // Running the listener here refreshes selectedDate before callback reads it.
        dateSetListener.onDateSet(dialog.datePicker, year, month, day)
        callback(selectedDate)
    }

    private fun applyMaxDate(dialog: DatePickerDialog) {
        val now: Long = DateUtils.currentTimeIfZero()
        calendar.time = DateUtils.normalizeDate(now)
        calendar.add(Calendar.DATE, 0)
        dialog.datePicker.maxDate = calendar.timeInMillis
    }

    /**
     * The END_DATE branch uses startDate as the earliest selectable date.
     */
    private fun applyMinDate(dialog: DatePickerDialog) {
        when (type) {

            // Types other than START_DATE and END_DATE fall to the empty branch and leave the
            // picker without a lower bound.
            DateField.END_DATE -> {
                val compared: DateComparison = DateUtils.compareDates(startDate, endDate)
                if (compared == DateComparison.DATE_AFTER) {
                    dialog.datePicker.minDate =
                        Date(startDate).time
                } else {
                    dialog.datePicker.minDate = Date(startDate).time
                }
            }
            DateField.START_DATE -> {
                val now: Long = DateUtils.currentTimeIfZero()
                calendar.time = DateUtils.normalizeDate(now)
                // rangeDate is a signed day offset: -30 with today at 10 June makes 11 May the
                // earliest selectable day.
                calendar.add(Calendar.DAY_OF_YEAR, rangeDate)
                dialog.datePicker.minDate = calendar.timeInMillis
            }
            else -> {}
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Every type except START_DATE opens the picker on endDate.
        val normalizeDate: Date = if (type == DateField.START_DATE) {
            DateUtils.normalizeDate(startDate)
        } else {
            DateUtils.normalizeDate(endDate)
        }

        // The initial fields are taken from this calendar before applyMaxDate and applyMinDate
        // move it.
        calendar.setTime(normalizeDate)

        val initYear = calendar.get(Calendar.YEAR)
        val initMonth = calendar.get(Calendar.MONTH)
        val initDay = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(
            requireContext(),
            R.style.la_widget_date_picker,
            dateSetListener,
            initYear,
            initMonth,
            initDay
        )

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_calendar_dialog)

        // The setter is only available from API 24, so older devices keep the listener given to
        // the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.setOnDateSetListener(dateSetListener)
        }

        applyMaxDate(dialog)

        applyMinDate(dialog)

        // The custom positive button calls notifySelection, which is how a choice reaches
        // callback; the negative one only dismisses.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.mila_common_calendar_action_select)
        ) { di, i ->
            onSelectClicked(dialog, di, i)
        }

        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.mila_common_calendar_action_back)
        ) { di, i ->
            onBackClicked(di, i)
        }

        return dialog
    }

}
