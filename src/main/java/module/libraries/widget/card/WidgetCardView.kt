/*
 * Material card themed through a wrapped context, whose init then hard-codes a flat white style:
 * no ripple, no elevation, a one-dp outline and six-dp corners.
 */
package module.libraries.widget.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.StyleResources
import app.ui.ext.dpToPx
import app.ui.ext.dpToPxInt
import com.google.android.material.card.MaterialCardView

class WidgetCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(ContextThemeWrapper(context, StyleResources.la_widget_card), attrs, com.google.android.material.R.attr.materialCardViewStyle) {

    init {
        val ctx = context
        // Init runs after the superclass constructor has read attrs and the theme, so these values
        // override any given in XML.
        setCardBackgroundColor(Color.WHITE)
        setRippleColor(ColorStateList.valueOf(Color.TRANSPARENT))
        strokeWidth = 1.dpToPxInt(ctx)
        strokeColor = 0xFFE1E1ED.toInt()
        cardElevation = 0f.dpToPx(ctx)
        radius = 6f.dpToPx(ctx)
    }

    companion object

}
