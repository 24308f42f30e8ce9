/*
 * A list row with leading and trailing slots and a heading/subtitle label, paired with a
 * right-chevron icon as its action. createViewBinding inflates the shared leading/trailing layout
 * into this view, and the three slot properties expose its children to TextContent. setAction
 * binds the action to one lazily built chevron and passes the action and index to
 * updateTrailingView. It then wires a tap anywhere on the row to the action's listener, which
 * receives the chevron as the clicked view.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.bindClickableView
import app.resources2.DrawableResources
import app.source2.ImageSource
import app.ui.component.ActionView
import app.ui.component.ClickableView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import app.widget.ActionIconView
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding

class ContentIconHeadingSubtitleWithChevron @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextContent<ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
),
    ActionView<LayoutItem.ActionBinding<ActionIconView>>,
    ClickableView<ActionIconView> {

    override fun createViewBinding(): ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding =
        ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding.inflate(
            layoutInflater,
            this,
            true
        )

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override val labelView: LabelBase<*, Any, LayoutItem.HeadingItem, LayoutItem.SubtitleItem>
        get() = viewBinding.labelTitleDescriptionView

    override fun setAction(action: LayoutItem.ActionBinding<ActionIconView>, index: Int) {
        bindClickableView(action, chevron)
        updateTrailingView(action, index)
        // Runs after binding, so the listener is attached once the chevron is set up; a later
        // setAction replaces the row's listener.
        setOnClickListener(action.actionWithView)
    }

    /**
     * Built on first use and then reused, so the view bound in setAction is the same instance that
     * click listeners receive.
     */
    private val chevron by lazy {
        ActionIconView(context).apply {
            setActionIcon(ImageSource.ImageRes(DrawableResources.ic_mini_tint_chevron_right))
        }
    }

    // Clicks on the whole row are reported as clicks on the chevron.
    override fun setOnClickListener(listener: ViewListeners.OnViewClick<ActionIconView>) {
        // Wrapping the lambda as View.OnClickListener selects the platform overload, so this
        // method does not call itself.
        setOnClickListener(View.OnClickListener { listener.onViewClick(chevron) })
    }
}
