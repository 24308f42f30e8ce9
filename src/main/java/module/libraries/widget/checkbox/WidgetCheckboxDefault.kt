/*
 * Checkbox whose style resource serves both as the theme overlay for its context and as its
 * default style.
 */
package module.libraries.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import app.resources2.StyleResources

class WidgetCheckboxDefault(
    context: Context,
    attrs: AttributeSet
) : AppCompatCheckBox(
    ContextThemeWrapper(context, StyleResources.la_widget_checkbox_default),
    attrs,
    StyleResources.la_widget_checkbox_default,
) {
    /**
     * Suggested minimum width counts only the left and right compound padding, ignoring any
     * background minimum.
     */
    override fun getSuggestedMinimumWidth(): Int {
        return compoundPaddingLeft + compoundPaddingRight
    }
}
