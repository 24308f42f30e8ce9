/*
 * A horizontal divider view that applies its divider style as both theme and default style. When
 * measured, it always takes a height of exactly 1 dp, while the parent still decides the width.
 */
package module.libraries.widget.divider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.ext.dpToPxInt
import app.resources2.StyleResources

class WidgetDividerHorizontal(context: Context, attrs: AttributeSet) : View(
	ContextThemeWrapper(context, StyleResources.la_widget_divider_horizontal),
	attrs,
	StyleResources.la_widget_divider_horizontal
) {

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val height = 1.dpToPxInt(context)
		// EXACTLY makes the 1 dp height override any layout_height or parent limit. The width spec
		// is passed on unchanged.
		val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
		super.onMeasure(widthMeasureSpec, heightSpec)
	}
}
