package app.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.component.ToggleView
import app.ui.ext.dpToPx
import app.ui.ext.dpToPxInt
import app.ui.listener.ViewListeners
import module.libraries.widget.toggle.WidgetToggle

/**
 * A toggle switch that represents a binary on/off preference.
 *
 * Extends [WidgetToggle]: the internal padding is zeroed, a 3 dp
 * horizontal translation is applied, and toggle changes are forwarded
 * to a [ViewListeners.OnToggleListener].
 *
 * The height is always measured as exactly **24 dp** — see [onMeasure].
 *
 * @see WidgetToggle
 * @see ToggleView
 */
class ToggleItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WidgetToggle(context, attrs), ToggleView<ToggleItem> {

    init {
        setPadding(0, 0, 0, 0)
        // translationX shifts only the drawing 3 dp right. Layout bounds and the measured size are
        // unchanged.
        translationX = 3f.dpToPx(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the height is forced to exactly 24 dp. The width spec passes through from the
        // parent unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(24.dpToPxInt(context), MeasureSpec.EXACTLY)
        )
    }

    override fun setOnToggledListener(onToggleListener: ViewListeners.OnToggleListener<ToggleItem>) {
        // This fires for taps and also for setToggle calls that change the checked state.
        setOnCheckedChangeListener { button, toggled ->
            onToggleListener.onToggled(this, toggled)
        }
    }

    override fun setToggle(isToggled: Boolean) {
        isChecked = isToggled
    }

    companion object

}
