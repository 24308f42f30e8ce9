/*
 * A floating action button that wraps its context in the neutral button theme and takes its
 * default style from the neutral style attribute.
 */
package module.libraries.widget.fab

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.resources2.DefaultStyles
import app.resources2.StyleResources

class WidgetCircularButtonNeutral @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultStyles.la_widget_fab_neutral_style
) :
    FloatingActionButton(ContextThemeWrapper(context, StyleResources.la_widget_fab_neutral), attrs, defStyleAttr) {

    /**
     * Whatever value is requested, 0 is what reaches the superclass, so the button always stays at
     * zero elevation.
     */
    override fun setElevation(elevation: Float) {
        super.setElevation(0f)
    }
}
