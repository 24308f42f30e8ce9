/*
 * A chip styled from one style resource used three ways: as the theme wrapped around the context,
 * as the default style attribute, and again through applyChipStyle once construction finishes.
 */
package module.libraries.widget.identifier

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.StyleResources
import chip.StyledChip
import chip.applyChipStyle

class WidgetIdentifierInformation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleResources.la_widget_identifier_information
) : StyledChip(
    ContextThemeWrapper(
        context,
        StyleResources.la_widget_identifier_information
    ),
    attrs,
    defStyleAttr
) {

    init {
        applyChipStyle(StyleResources.la_widget_identifier_information)
    }
}
