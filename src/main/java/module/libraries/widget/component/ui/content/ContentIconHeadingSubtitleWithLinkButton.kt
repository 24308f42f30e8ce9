/*
 * A list row with leading and trailing slots and a heading/subtitle label, whose action is an
 * ActionLabelSubtitle text label. The binding is inflated into this view through
 * LayoutInflater.from(context), and the slot properties expose its children to TextContent.
 * setAction binds a TextItem to the label and passes the item and index to updateTrailingView.
 * Click listeners and setActionLabel both act on that same label rather than on the row.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.bindTextView
import app.binding.bindValueLabel
import app.ui.component.ActionView
import app.ui.component.ClickableView
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import app.source2.TextLabel
import app.widget.ActionLabelSubtitle
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentIconHeadingSubtitleWithActionBinding

class ContentIconHeadingSubtitleWithLinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextContent<ViewComponentsContentIconHeadingSubtitleWithActionBinding, Any>(
    context,
    attrs,
    defStyleAttr
),
    ActionView<LayoutItem.TextItem<ActionLabelSubtitle>>,
    ClickableView<ActionLabelSubtitle> {

    override fun createViewBinding(): ViewComponentsContentIconHeadingSubtitleWithActionBinding =
        ViewComponentsContentIconHeadingSubtitleWithActionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override val labelView: LabelBase<*, Any, LayoutItem.HeadingItem, LayoutItem.SubtitleItem>
        get() = viewBinding.labelHeadingSubtitleView

    /**
     * Lazy, so a call to setActionLabel or setOnClickListener made before setAction creates the
     * single label that setAction later binds.
     */
    private val textView by lazy {
        ActionLabelSubtitle(context)
    }

    override fun setAction(action: LayoutItem.TextItem<ActionLabelSubtitle>, index: Int) {
        bindTextView(action, textView)
        updateTrailingView(action, index)
    }

    override fun setOnClickListener(listener: ViewListeners.OnViewClick<ActionLabelSubtitle>) {
        // Only the label reacts to clicks; the row itself gets no listener here.
        textView.setOnClickListener(listener)
    }

    fun setActionLabel(actionLabel: TextLabel) {
        textView bindValueLabel actionLabel
    }
}
