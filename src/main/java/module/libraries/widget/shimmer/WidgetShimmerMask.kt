/*
 * Draws a plain placeholder block for shimmer layouts. Its color and corner radius come from the
 * styled attributes read once in init, or from setColor and setRadius later. The color is set as
 * the view's background tint list. The radius builds a new MaterialShapeDrawable background with
 * all corners the same size. The tint belongs to the view, not the drawable, so it stays when
 * setRadius swaps the background.
 */
package module.libraries.widget.shimmer

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.resources2.AttrIds
import app.ui.ext.obtainStyledAttributes2
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class WidgetShimmerMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        val typedArray = obtainStyledAttributes2(
            attrs,
            AttrIds.widget_shimmer_mask_attributes,
            defStyleAttr
        )

        // This fixed color is used when maskColorTint is not set.
        val maskColor = typedArray.getColor(
            AttrIds.widget_shimmer_mask_attributes_maskColorTint,
            0xFFE7E7F0.toInt()
        )

        // If maskRadius is missing, 0f makes square corners.
        val radius = typedArray.getDimension(AttrIds.widget_shimmer_mask_attributes_maskRadius, 0f)

        setColor(maskColor)
        setRadius(radius)

        // The typed array is recycled only after every value has been read; it must not be used
        // after this.
        typedArray.recycle()
    }

    fun setColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }

    fun setRadius(radius: Float) {
        // Each call replaces the whole background with a new drawable.
        background = createRoundedBackground(radius)
    }

    private fun createRoundedBackground(radius: Float): MaterialShapeDrawable {
        val shapeDrawable = ShapeAppearanceModel()
            .toBuilder()
            .setAllCornerSizes(radius)
            .build()
        return MaterialShapeDrawable(shapeDrawable)
    }

    private companion object

}
