package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.bindValueImage
import app.binding.bindValueLabel
import app.source2.ImageSource
import app.source2.TextLabel
import app.ui.component.ValueIconView
import app.ui.ext.layoutInflater
import app.ui.ext.setGone
import app.ui.ext.setVisible
import app.ui.listener.ViewListeners
import module.libraries.widget.databinding.ViewComponentsTrailingValueIconChevronBinding

/**
 * A horizontal trailing value indicator composed of:
 * **[label text] [small icon]**
 *
 * Inflates [ViewComponentsTrailingValueIconChevronBinding] into a
 * [LinearLayoutCompat] that displays a **value label** alongside an
 * optional small trailing icon.
 */
class TrailingValueIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs),
    ValueIconView<TrailingValueIconView> {

    // region 1. Views

    private val binding =
        ViewComponentsTrailingValueIconChevronBinding.inflate(layoutInflater(), this)

    // endregion

    // region 2. Initialization

    init {
        // Horizontal order puts the value label first and the icon to its right.
        orientation = HORIZONTAL
    }

    // endregion

    // region 3. Public API

    /**
     * The value shown to the **left** of the icon.
     */
    override fun setValue(valueLabel: TextLabel) =
        binding.valueLabel.bindValueLabel(valueLabel)

    /**
     * An optional small icon shown to the **right** of the value label;
     * `null` clears and hides it.
     */
    override fun setSmallIcon(smallIcon: ImageSource?) {
        with (binding.iconImage) {
            if (smallIcon != null) {
                // A non-null source is bound and the icon is shown again, which undoes an earlier
                // null.
                bindValueImage(smallIcon)
                binding.iconImage.setVisible()
            } else {
                // The drawable is cleared so that a stale image cannot reappear if the icon is
                // shown later.
                setImageDrawable(null)
                // Gone rather than invisible, so the label takes the freed space.
                binding.iconImage.setGone()
            }
        }
    }

    /**
     * Routes click events to the [ViewListeners.OnViewClick], passing this view.
     */
    override fun setOnClickListener(onClickListener: ViewListeners.OnViewClick<TrailingValueIconView>?) {
        // This listener receives the whole TrailingValueIconView, not a child view. A later call
        // replaces it.
        setOnClickListener { onClickListener?.onViewClick(this) }
    }

    // endregion

}
