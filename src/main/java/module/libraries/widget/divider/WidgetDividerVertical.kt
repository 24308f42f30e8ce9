/*
 * A vertical divider view that applies its divider style as both theme and default style. When
 * measured, it always takes a width of exactly 1 dp, while the parent still decides the height.
 */
package module.libraries.widget.divider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.ext.dpToPxInt
import app.resources2.StyleResources

class WidgetDividerVertical(context: Context, attrs: AttributeSet) : View(
	ContextThemeWrapper(context, StyleResources.la_widget_divider_vertical),
	attrs,
	StyleResources.la_widget_divider_vertical
) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val width = 1.dpToPxInt(context)
		// EXACTLY makes the 1 dp width override any layout_width or parent limit. The height spec
		// is passed on unchanged.
		val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
		super.onMeasure(widthSpec, heightMeasureSpec)
	}
}
