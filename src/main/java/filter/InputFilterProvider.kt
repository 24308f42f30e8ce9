package filter

import android.text.InputFilter
import app.field.input.filterDecimalInput

/** The input filters of a decimal (unit) field: digits, dots and one comma. */
class InputFilterProvider {
    fun createFilters(): Array<InputFilter> = arrayOf(
        InputFilter { source, _, _, dest, _, _ -> dest.toString().filterDecimalInput(source) }
    )
}
