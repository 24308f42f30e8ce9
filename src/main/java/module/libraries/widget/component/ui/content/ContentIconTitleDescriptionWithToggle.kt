/*
 * A list row with a title/description label and leading and trailing containers, backed by a
 * lazily created toggle item. bindAction binds the toggle to the switch item and then has the base
 * class update the trailing slot. The toggle listener and the toggle state are passed straight
 * through to the toggle item. Unlike the selection rows, this row does not make itself clickable
 * and does not implement Checkable.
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
import module.libraries.widget.databinding.ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding

open class ContentIconTitleDescriptionWithToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.SwitchItem<ToggleItem>>, ToggleView<ToggleItem> {

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    private val  toggleView: ToggleItem by lazy {
        // The toggle is built on first use, whether that is a bind, a listener call or a setToggle
        // call.
        ToggleItem(context)
    }

    override val labelView: LabelBase<*, Any, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override fun createBinding(): ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding {
        return ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding.inflate(
            layoutInflater(), this, true
        )
    }

    override fun bindAction(action: LayoutItem.SwitchItem<ToggleItem>, index: Int) {
        bindToggleableView(action, toggleView)
        // The toggle is bound before the trailing slot is updated for this index.
        updateTrailing(action, index)
    }

    override fun setOnToggledListener(listener: ViewListeners.OnToggleListener<ToggleItem>) {
        // The row keeps no toggle state of its own; the listener is attached directly to the
        // toggle item.
        toggleView.setOnToggledListener(listener)
    }

    override fun setToggle(toggle: Boolean) {
        toggleView.setToggle(toggle)
    }
}
