/*
 * A checkbox styled by la_widget_checkbox, which is applied both as a theme overlay on the context
 * and as the default style argument. Its suggested minimum width ignores minWidth and the
 * background's size.
 */
package module.libraries.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatCheckBox
import app.resources3.Styles

class WidgetCustomCheckbox(context: Context, attrs: AttributeSet) :
    AppCompatCheckBox(ContextThemeWrapper(context, Styles.la_widget_checkbox), attrs, Styles.la_widget_checkbox) {

    // Minimum width covers only the compound paddings
    override fun getSuggestedMinimumWidth(): Int =
        compoundPaddingLeft + compoundPaddingRight
}
