/*
 * Binds a ConfirmField to a date widget whose calendar button opens a date picker. A chosen date
 * is written into the item as caption, millisecond string, validity and touched flag, and the
 * caption is shown. When the field is bound again, bindFieldValue shows the caption only if a date
 * is stored.
 */
package app.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.picker.DatePickerBuilder
import app.form.field.FormFieldBinder
import app.forms2.FormField.ConfirmField
import app.ui.helpers.findFragmentActivity
import module.feature.dynamicform.databinding.ViewDatePickerBinding
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldDate
import resources.StringIds

class DateFieldBinder(private val context: Context) : FormFieldBinder<ViewDatePickerBinding, ConfirmField>(){
    private val activity = context.findFragmentActivity()
    /**
     * Evaluated once per binder, at first picker use, from the item bound at that moment; later
     * rebinds keep this label.
     */
    private val label: String by lazy {
        if(item.label.isNotEmpty()) item.label
        else context.getString(StringIds.cu_dynamic_label_select_date)
    }

    private val datePickerDialog: DatePickerBuilder by lazy {
        // Needs the context to resolve to a fragment activity when the picker is first opened.
        DatePickerBuilder(label, activity!!.supportFragmentManager)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewDatePickerBinding =
        ViewDatePickerBinding.inflate(inflater, parent, false)

    override fun AbstractFieldView<*>.bindField(item: ConfirmField, identifier: String) {
        with(this as WidgetFieldDate) {
            setOpenCalendarListener {
                item.action
                datePickerDialog.run {
                    // Clears any validator before each showing.
                    setValidator(null)
                    setOnDateSelected { millis, date ->
                        item.caption = date
                        // The millisecond string is the value bindFieldValue checks for emptiness.
                        item.date = millis.toString()
                        this@bindField.setText(item.caption)
                        // Validity is read from the widget after the new caption is set on it.
                        item.valid = this@with.isValid()
                        item.touched = true
                    }
                    show()
                }
            }
        }
    }

    override fun setupView(binding: ViewDatePickerBinding) {
        setFieldBase(binding.datePickerInput)
    }

    override fun AbstractFieldView<*>.bindFieldValue(item: ConfirmField) {
        // For example, an empty date shows blank text even when a caption is stored.
        setText(if(item.date.isNotEmpty()) item.caption else "")
    }
}
