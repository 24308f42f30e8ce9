/*
 * A TintedProgressBar in the small progress style that always measures to a fixed square. The
 * style is passed as defStyleAttr whatever value the constructor receives.
 */
package module.libraries.widget.progress

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.ext.dpToPxInt
import app.resources2.StyleResources

class WidgetProgressSmall @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TintedProgressBar(
    ContextThemeWrapper(context, StyleResources.la_widget_progress_small),
    attrs, StyleResources.la_widget_progress_small
) {

    companion object {}

    /**
     * The parent's measure specs are ignored and both dimensions are forced to exactly 24dp, so
     * layout params cannot resize the bar.
     */
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(24.dpToPxInt(context), MeasureSpec.EXACTLY), 
            MeasureSpec.makeMeasureSpec(24.dpToPxInt(context), MeasureSpec.EXACTLY)
        )
    }
}
