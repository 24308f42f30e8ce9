/*
 * Secondary chip that applies its style resource as theme overlay and again through
 * applyChipStyle, then fixes its height at 40 dp whatever the parent allows.
 */
package module.libraries.widget.chip

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.StyleResources
import app.ui.ext.dpToPxInt
import chip.StyledChip
import chip.applyChipStyle

class WidgetChipSecondary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleResources.la_widget_chip_secondary
) : StyledChip(
    ContextThemeWrapper(context, StyleResources.la_widget_chip_secondary),
    attrs,
    defStyleAttr
) {
    init {
        applyChipStyle(StyleResources.la_widget_chip_secondary)
        setTextAppearance(StyleResources.la_widget_chip_secondary_text_appearance)
    }

    /**
     * Width keeps the parent's spec, but height is always replaced by an EXACTLY spec of 40 dp, so
     * layout_height and wrap_content have no effect on it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                40.dpToPxInt(context),
                MeasureSpec.EXACTLY
            )
        )
    }

    companion object
}
