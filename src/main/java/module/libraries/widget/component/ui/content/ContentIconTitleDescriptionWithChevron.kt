/*
 * A list row with a title and description label and a trailing right chevron, where a tap anywhere
 * on the row is reported as a tap on the chevron. The chevron is built once on first use with its
 * icon already set; bindAction fills it from an item, passes the item to updateTrailing, then
 * installs the item's click listener on the row.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.binding.bindClickableView
import app.ui.component.ActionView
import app.ui.component.ClickableView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding
import app.resources2.DrawableResources
import app.source2.ImageSource
import app.widget.ActionIconView

open class ContentIconTitleDescriptionWithChevron @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.ActionBinding<ActionIconView>>, ClickableView<ActionIconView> {

    override val labelView: LabelBase<*,Any, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override fun createBinding(): ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding {
        return ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding.inflate(
            /* inflater = */ layoutInflater,
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    private val chevron: ActionIconView by lazy {
        ActionIconView(context).apply {
            // The right chevron icon is set once here, at creation, before any item is bound to
            // the view.
            setActionIcon(ImageSource.ImageRes(DrawableResources.ic_mini_tint_chevron_right))
        }
    }

    override fun bindAction(action: LayoutItem.ActionBinding<ActionIconView>, state: Int) {

        action.bindClickableView(chevron)

        updateTrailing(action, state)

        // Set last, and it replaces any earlier row listener because a View holds one click
        // listener.
        setOnClickListener(action.clickListener)
    }

    override fun setOnClickListener(listener: ViewListeners.OnViewClick<ActionIconView>) {
        // Clicks on the whole row are reported for the chevron view
        setOnClickListener(View.OnClickListener {
            listener.onViewClick(chevron)
        })
    }
}
