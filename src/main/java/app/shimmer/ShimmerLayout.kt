/*
 * A shimmer container whose content comes from a layout resource. At construction it inflates the
 * layout named by the shimmerLayout attribute, if that attribute is set. setLayout can replace the
 * content later. The class is abstract, so only subclasses can be created.
 */
package app.shimmer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import app.resources2.AttrIds
import app.ui.ext.obtainStyledAttributes2

abstract class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyle) {

    // Inflates the layout referenced by the shimmerLayout attribute, if one is set.
    init {
        with(obtainStyledAttributes2(attrs, AttrIds.widget_shimmer_layout_attributes, defStyle)) {
            getResourceId(AttrIds.widget_shimmer_layout_attributes_shimmerLayout, -1).apply {
                if (this != -1) {
                    setLayout(this)
                }
            }
            // The styled attributes are released only after the resource id has been read.
            recycle()
        }
    }

    fun setLayout(res: Int) {
        // Existing children are cleared first, so repeated calls replace the content instead of
        // stacking it.
        removeAllViews()
        View.inflate(context, res, this)
    }

    private companion object
}
