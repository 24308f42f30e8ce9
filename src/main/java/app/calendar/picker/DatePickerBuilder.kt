/*
 * Wraps a Material date picker: the constructor sets the theme, the initial selection, the title
 * and calendar input mode, and show builds the picker, attaches the confirm listener and displays
 * it. When the user confirms, the picked millisecond value is formatted with the given pattern in
 * the default locale and passed to the stored callback along with the raw value. The callback is
 * read only at confirm time, so it can be set before or after show.
 */
package app.calendar.picker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerBuilder(
    title:String,
    private val fragmentManager: FragmentManager,
    private val format: String = "dd/MM/yyyy",
    selectionDate:Long = Calendar.getInstance().timeInMillis
) {
    private val builder = MaterialDatePicker.Builder.datePicker()
    /**
     * Created only in show; attachListener reads it, so calling attachListener earlier would throw
     * on the uninitialized lateinit.
     */
    private lateinit var picker: MaterialDatePicker<Long>
    private var onDateSelected: ((date: Long, formattedDate: String) -> Unit)? = null
    private var constraints = CalendarConstraints.Builder()

    init {
        builder.setTheme(module.feature.calendar.R.style.la_widget_date_picker)
            .setSelection(selectionDate)
            .setTitleText(title)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)

    }
    private fun formatDate(date: Long): String {
        return try {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            formatter.format(Date(date))
        } catch (e: Exception) {
            e.toString()
        }

    }

    private fun attachListener() {
        picker.addOnPositiveButtonClickListener { date ->
            notifyDateSelected(date)
        }
    }

    private fun notifyDateSelected(date: Long) {
        val formattedDate = formatDate(date)
        // If no callback was registered, a confirmed date is silently ignored.
        onDateSelected?.invoke(date, formattedDate)
    }

    fun setValidator(validator: CalendarConstraints.DateValidator?){
        null?:throw NullPointerException()
    }

    fun setOnDateSelected(listener: (date: Long, formattedDate: String) -> Unit):DatePickerBuilder {
      onDateSelected = listener
      return this
    }

    fun show() {
        // Constraints are built here rather than at construction, so any change to the constraints
        // builder before show is applied.
        builder.setCalendarConstraints(constraints.build())
        picker = builder.build()
        attachListener()
        picker.show(fragmentManager, picker.toString())
    }

}
