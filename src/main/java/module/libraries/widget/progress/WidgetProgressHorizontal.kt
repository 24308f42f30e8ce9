/*
 * A horizontal TintedProgressBar that wraps the context in the horizontal progress style and, by
 * default, also passes that style as defStyleAttr.
 */
package module.libraries.widget.progress

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.resources2.StyleResources

class WidgetProgressHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = StyleResources.la_widget_progress_bar
) : TintedProgressBar(
    ContextThemeWrapper(context, StyleResources.la_widget_progress_bar),
    attrs, defStyleAttr)
