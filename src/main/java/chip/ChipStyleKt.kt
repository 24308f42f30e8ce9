/*
 * Replaces this chip's drawable with one built from the attributes of the given style resource.
 */
package chip

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable

fun Chip.applyChipStyle(styleResId: Int) {
    val chipDrawable = ChipDrawable.createFromAttributes(context, null, 0, styleResId)
    setChipDrawable(chipDrawable)
}
