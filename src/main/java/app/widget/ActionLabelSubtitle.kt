package app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.binding.bindValueLabel
import app.resources2.Colors
import app.source2.TextLabel
import app.ui.component.ClickableView
import app.ui.listener.ViewListeners
import module.libraries.widget.label.WidgetLabelSubtitle

/**
 * A clickable action label based on [WidgetLabelSubtitle], drawn in the
 * `flare_fair` color.
 *
 * Supports value-based [TextLabel] binding via [setActionLabel].
 *
 * @see TextLabel
 * @see bindValueLabel
 */
class ActionLabelSubtitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WidgetLabelSubtitle(context, attrs), ClickableView<ActionLabelSubtitle> {

    init {
        // Kotlin init runs after the superclass constructor. This color therefore overrides any
        // text color the superclass applied from attrs or its style.
        setTextColor(ContextCompat.getColor(context, Colors.flare_fair))
    }

    /**
     * Binds the given [TextLabel] to this view through [bindValueLabel].
     */
    fun setActionLabel(actionLabel: TextLabel) = bindValueLabel(actionLabel)

    /** Routes clicks to the listener, passing this view. */
    override fun setOnClickListener(onClickListener: ViewListeners.OnViewClick<ActionLabelSubtitle>?) {
        // A later call replaces this listener, since the view keeps only one. The listener
        // receives this ActionLabelSubtitle.
        setOnClickListener { onClickListener?.onViewClick(this) }
    }

}
