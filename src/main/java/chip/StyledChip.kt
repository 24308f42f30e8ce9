/*
 * A base chip that reads an optional text appearance from its XML attributes when it is
 * constructed and applies it through the setter that takes a context.
 */
package chip

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.res.use
import com.google.android.material.chip.Chip
import app.resources2.AttrIds
import app.ui.ext.getOptionalResourceId
import app.ui.ext.obtainStyledAttributes2

abstract class StyledChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Chip(context, attrs, defStyleAttr) {
    init {
        // The appearance is applied only when the lookup returns a non-null resource id; otherwise
        // the chip keeps its default text styling. The `use` block recycles the typed array
        // afterwards.
        obtainStyledAttributes2(attrs, AttrIds.widget_chip, 0).use {
            it.getOptionalResourceId(AttrIds.widget_chip_android_textAppearance)
                ?.let(::setTextAppearance)
        }
    }

    /**
     * Sends the one-argument call to the overload that takes a context.
     */
    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(context, resId)
    }
}
