/*
 * Builds a ShimmerLayout whose context is wrapped in the manual shimmer theme. Unless a caller
 * passes other values, it uses the manual default style and no XML attributes.
 */
package module.libraries.widget.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.DefaultStyles
import app.resources2.StyleResources
import app.shimmer.ShimmerLayout

class ShimmerManualLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DefaultStyles.la_widget_shimmer_manual_style
) : ShimmerLayout(
    ContextThemeWrapper(context, StyleResources.la_widget_shimmer_manual),
    attrs,
    defStyleAttr
)
