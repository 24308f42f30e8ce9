/*
 * Sets window flags: dim-behind is only ever turned on, with the given amount, while the secure
 * flag is set or cleared to match the argument.
 */
package app.ui.helpers

import android.view.Window
import android.view.WindowManager

fun Window.setDimBehind(dim: Boolean, dimAmount: Float = 0.5f) {
    if (dim) apply {
        val lp = attributes
        lp.dimAmount = dimAmount
        lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes = lp
    }
}

fun Window.setSecure(enable: Boolean) {
    if (enable)
        setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    else
        clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
