/*
 * Heading-and-subtitle row whose trailing slot holds a text label acting as a clickable action.
 * That label is one lazily created AppCompatTextView: setAction binds a TextItem onto it and puts
 * it in the trailing slot, setActionLabel only changes its text, and click listeners attach to it
 * rather than to the row.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.binding.bindTextView
import app.binding.bindValueLabel
import app.source2.TextLabel
import app.ui.component.ActionView
import app.ui.component.ClickableView
import app.ui.labels.LayoutItem.FooterDescriptionItem
import app.ui.labels.LayoutItem.TextItem
import app.ui.labels.LayoutItem.TitleItem
import app.ui.listener.ViewListeners.OnViewClick
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentIconHeadingSubtitleWithActionBinding

open class ContentIconHeadingSubtitleWithActionLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextContent<
        ViewComponentsContentIconHeadingSubtitleWithActionBinding,
        Any>(context, attrs, defStyleAttr), ActionView<TextItem<AppCompatTextView>>, ClickableView {

    /**
     * Shared by setAction, setActionLabel and setOnClickListener, so each updates the same view;
     * it is created on first use even before setAction has placed it.
     */
    private val textView by lazy { AppCompatTextView(context) }

    override fun getLeadingView(): LinearLayout {
        val leading = viewBinding.leadingView
        return leading
    }

    override fun getTrailingView(): LinearLayout {
        val trailing = viewBinding.trailingView
        return trailing
    }

    override val labelView: LabelBase<*, Any, TitleItem, FooterDescriptionItem>
        get() {
            val label = viewBinding.labelHeadingSubtitleView
            return label
        }

    override fun createBinding(): ViewComponentsContentIconHeadingSubtitleWithActionBinding {
        val inflater = LayoutInflater.from(context)
        val binding = ViewComponentsContentIconHeadingSubtitleWithActionBinding
            .inflate(inflater, this, true)

        return binding
    }

    override fun setAction(
        action: TextItem<AppCompatTextView>,
        actionMarginTop: Int
    ) {
        bindTextView(action, textView)
        updateTrailing(action, actionMarginTop)
    }

    open fun setActionLabel(
        actionLabel: TextLabel
    ) {
        bindValueLabel(textView, actionLabel)
    }

    /**
     * Only the action text reacts; each call replaces the earlier listener on the text view, and
     * the listener receives the text view, not this row.
     */
    override fun setOnClickListener(listener: OnViewClick) {
        textView.setOnClickListener {
            listener.onViewClick(textView)
        }
    }
}
