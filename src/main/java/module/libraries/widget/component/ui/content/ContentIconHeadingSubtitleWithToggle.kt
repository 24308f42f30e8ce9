/*
 * A list row with leading and trailing slots, a heading/subtitle label and a switch-style
 * ToggleItem as its action. The binding inflates the shared leading/trailing layout into this
 * view, and the slot properties expose its children to TextContent. setAction binds a SwitchItem
 * to the toggle and passes the item and index to updateTrailingView. The toggle's state and its
 * listener are both set on the toggle itself; the row adds no click handling of its own.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.binding.bindToggleableView
import app.ui.component.ActionView
import app.ui.component.ToggleView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import app.widget.ToggleItem
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding

class ContentIconHeadingSubtitleWithToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextContent<ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
),
    ActionView<LayoutItem.SwitchItem<ToggleItem>>,
    ToggleView<ToggleItem> {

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

    override fun setAction(action: LayoutItem.SwitchItem<ToggleItem>, index: Int) {
        // The item is bound to the toggle before the trailing slot is updated, matching the order
        // used by the other rows.
        bindToggleableView(action, toggleView)
        updateTrailingView(action, index)
    }

    override fun setOnToggledListener(listener: ViewListeners.OnToggleListener<ToggleItem>) {
        // The listener goes straight to the toggle, so only changes to the toggle itself reach it.
        toggleView.setOnToggledListener(listener)
    }

    override fun setToggle(toggled: Boolean) {
        // Sets the toggle state directly; setAction need not run first, because the lazy toggle is
        // created on demand.
        toggleView.setToggle(toggled)
    }

    /**
     * One instance serves binding, listener and state calls.
     */
    private val toggleView by lazy {
        ToggleItem(context)
    }
}
