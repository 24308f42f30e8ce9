/*
 * Builds a ShimmerLayout whose context is wrapped in the auto shimmer theme. Unless a caller
 * passes other values, it uses the auto default style and no XML attributes.
 */
package module.libraries.widget.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.DefaultStyles
import app.resources2.StyleResources
import app.shimmer.ShimmerLayout

class ShimmerAutoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultStyles.la_widget_shimmer_auto_style
) : ShimmerLayout(
    ContextThemeWrapper(context, StyleResources.la_widget_shimmer_auto),
    attrs,
    defStyleAttr
)
