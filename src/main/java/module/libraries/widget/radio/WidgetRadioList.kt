/*
 * Builds a checkable text row styled by the radio-list theme. When text selection is on, each
 * click sets the font to bold if the row is checked and to regular if not.
 */
package module.libraries.widget.radio

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import app.checkable.CheckableTextView
import app.resources2.DefaultStyles
import app.resources2.FontResources
import app.resources2.StyleResources

/**
 * Wrapping the context applies the radio-list theme before the parent reads attrs and its default
 * style attribute.
 */
open class WidgetRadioList(context: Context, attrs: AttributeSet?) : CheckableTextView(
    ContextThemeWrapper(context, StyleResources.la_widget_radio_list), attrs, DefaultStyles.la_widget_radio_list_style
) {

    /**
     * Nothing in this class sets this to false, so every click updates the font.
     */
    private var textSelectionEnabled = true

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        setOnClickListener {
            if (textSelectionEnabled) setTextSelector(isChecked)
        }
    }

    private fun setTextSelector(isChecked: Boolean) {
        val typeface = if (isChecked) {
            ResourcesCompat.getFont(context, FontResources.la_bold)
        } else {
            ResourcesCompat.getFont(context, FontResources.la_regular)
        }
        setTypeface(typeface)
    }

}
