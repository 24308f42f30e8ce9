/*
 * Checkbox whose label switches between bold and regular fonts on each user click, matching the
 * checked state that the click has just set.
 */
package module.libraries.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import app.resources2.FontResources
import app.resources2.StyleResources

open class WidgetCheckboxList(
    context: Context,
    attrs: AttributeSet?
) : AppCompatCheckBox(
    ContextThemeWrapper(context, StyleResources.la_widget_checkbox_list),
    attrs,
    StyleResources.la_widget_checkbox_list,
) {

    /**
     * Gates the font swap in the click listener.
     */
    private var textSelectorEnabled = true

    init {
        // Set up click listeners to enable the text type face selector
        setupClickListener()
    }

    private fun setupClickListener() {
        // CompoundButton toggles the state before calling this listener, so isChecked already
        // holds the new value. A programmatic setChecked does not pass through here and leaves the
        // font as it was. Replacing the listener from outside also drops the font swap.
        setOnClickListener {
            if (textSelectorEnabled) {
                setTextSelector(isChecked)
            }
        }
    }

    private fun setTextSelector(isChecked: Boolean) {
        typeface = if (isChecked) {
            ResourcesCompat.getFont(context, FontResources.la_bold)
        } else {
            ResourcesCompat.getFont(context, FontResources.la_regular)
        }
    }

    /**
     * Same minimum width rule as the default checkbox: compound padding only.
     */
    override fun getSuggestedMinimumWidth(): Int {
        return compoundPaddingLeft + compoundPaddingRight
    }
}
