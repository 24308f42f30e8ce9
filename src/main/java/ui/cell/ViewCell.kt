/*
 * Describes small clickable views that are built only when buildViews is called with a Context.
 * Label makes a styled text view and Icon makes a fixed-size image, and each wires its action to
 * clicks.
 */
package ui.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.source2.ColorValue
import app.source2.ImageSource
import app.source2.TextLabel
import module.libraries.widget.label.WidgetLabelTitleSmall
import theme.R
import app.ui.ext.dpToPxInt

sealed class ViewCell {
    /**
     * Both subclasses return a list holding exactly one view, and attaching it to a layout is left
     * to the caller.
     */
    abstract fun buildViews(context: Context): List<View>

    data class Label(
        val label: TextLabel,
        val color: ColorValue? = null,
        val action: () -> Unit
    ) : ViewCell() {

        override fun buildViews(context: Context): List<View> {
            val labelView = WidgetLabelTitleSmall(context).apply {
                // Any TextLabel variant other than these two leaves the text unset.
                when (label) {
                    is TextLabel.LabelText -> setText(label.text)
                    is TextLabel.LabelRes -> setText(label.textRes)
                    else -> Unit
                }
                // Color.parseColor throws IllegalArgumentException on a hex string it cannot
                // parse. A null color falls back to the theme color flare_fair.
                when (color) {
                    is ColorValue.Hex -> setTextColor(Color.parseColor(color.color))
                    is ColorValue.ColorRes -> setTextColor(ContextCompat.getColor(context, color.color))
                    else -> setTextColor(ContextCompat.getColor(context, R.color.flare_fair))
                }
                // Each tap runs action again.
                setOnClickListener { action() }
            }
            return listOf(labelView)
        }
    }

    data class Icon(
        val icon: ImageSource,
        val color: ColorValue? = null,
        val action: () -> Unit
    ) : ViewCell() {

        override fun buildViews(context: Context): List<View> {
            val iconView = AppCompatImageView(context).apply {
                // The size is 24 dp square, converted to whole pixels for the current display.
                layoutParams = ViewGroup.LayoutParams(
                    24.dpToPxInt(context),
                    24.dpToPxInt(context)
                )

                when (icon) {
                    is ImageSource.ImageDrawable -> setImageDrawable(icon.drawable)
                    is ImageSource.ImageRes -> setImageResource(icon.resId)
                    else -> Unit
                }

                // Unlike Label, a null color leaves the image untinted instead of using a
                // fallback.
                when (color) {
                    is ColorValue.Hex -> imageTintList = ColorStateList.valueOf(Color.parseColor(color.color))
                    is ColorValue.ColorRes -> imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color.color))
                    else -> {}
                }

                // The action runs once per tap.
                setOnClickListener { action() }
            }

            return listOf(iconView)
        }
    }
}
