/*
 * A ProgressBar base that reads a progress tint from attributes, reports progress as a percentage
 * of its min-max range and sets the progress color on any API level. Every tint change, including
 * the one made in init, goes through the setProgressTintList override. Below API 23 that override
 * filters the progress layer instead of calling the platform method.
 */
package module.libraries.widget.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import app.ui.ext.obtainStyledAttributes2
import app.resources2.AttrIds

abstract class TintedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {
    
    companion object {}

    init {
        // The tint is applied only when the attribute is present, and the TypedArray is recycled
        // afterwards.
        val array = obtainStyledAttributes2(attrs, AttrIds.widget_progress_bar, 0)
        array.getColorStateList(AttrIds.widget_progress_bar_android_progressTint)?.let { list ->
            progressTintList = list
        }
        array.recycle()
    }

    override fun getMin(): Int {
        // ProgressBar has getMin only from API 26, so older versions use 0, which getPercentage
        // relies on.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) super.getMin() else 0
    }

    /**
     * For min 0, max 200 and progress 50 it returns 25.0. When max equals min, the division is by
     * zero and gives NaN or infinity.
     */
    open fun getPercentage(): Double {
        val range = (max - min).toDouble()
        val numerator = 100.0 * (progress - min).toDouble()
        return numerator / range
    }

    open fun setProgressColor(color: Int) {
        val list = ColorStateList.valueOf(color)
        progressTintList = list
    }

    open fun setProgressColorRes(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        setProgressColor(color)
    }

    override fun setProgressTintList(list: ColorStateList?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setProgressTintListBelow23(list)
        } else {
            super.setProgressTintList(list)
        }
    }

    // Without platform progress tinting, the progress layer gets a color filter instead.
    private fun setProgressTintListBelow23(list: ColorStateList?) {
        // The color used is the one for the drawable's current state, or 0 if none matches. A null
        // list, a drawable that is not a LayerDrawable or a missing progress layer leaves the bar
        // unchanged.
        if (list == null) return
        val progressDrawable = this.progressDrawable
        if (progressDrawable is LayerDrawable) {
            val bar = progressDrawable.findDrawableByLayerId(android.R.id.progress) ?: return
            bar.colorFilter = PorterDuffColorFilter(
                list.getColorForState(progressDrawable.state, 0),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
