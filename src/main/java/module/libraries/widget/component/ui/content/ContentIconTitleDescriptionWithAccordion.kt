/*
 * A list row with a title and description label that expands or collapses through a trailing
 * chevron view, and also acts as a Checkable whose checked state is that expanded state. The
 * expanded state lives only in the lazily built chevron, and isExpanded, setExpanded, toggle and
 * the Checkable methods all read or write it there. bindAction fills the chevron from an item,
 * passes the item to updateTrailing, then applies the item's expanded flag.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.widget.Checkable
import android.widget.LinearLayout
import app.binding.bindExpandableView
import app.ui.component.ActionView
import app.ui.component.ExpandableView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding
import app.widget.ExpandChevronView

open class ContentIconTitleDescriptionWithAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.ToggleItem<ExpandChevronView>>, ExpandableView<ExpandChevronView>, Checkable {

    init {
        // Makes the row take clicks even when no listener is set, so performClick and the toggle
        // still run on a tap.
        isClickable = true
    }

    override val labelView: LabelBase<*,Any, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    override fun isChecked(): Boolean {
        return isExpanded
    }

    override fun createBinding(): ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding {
        return ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding.inflate(
            /* inflater = */ layoutInflater,
            /* parent = */ this,
            /* attachToParent = */ true
        )
    }

    private val accordion: ExpandChevronView by lazy {
        ExpandChevronView(context)
    }

    override fun setExpanded(expanded: Boolean) {
        accordion.setExpanded(expanded)
    }

    open val isExpanded: Boolean
        get() = accordion.isExpanded

    override fun setOnExpandedListener(listener: ViewListeners.ViewEvents<ExpandChevronView>) {
        accordion.setOnExpandedListener(listener)
    }

    override fun bindAction(action: LayoutItem.ToggleItem<ExpandChevronView>, state: Int) {

        action.bindExpandableView(accordion)

        updateTrailing(action, state)

        // Applied after the item is bound, so the row ends up in the item's expanded state rather
        // than one left over from earlier taps.
        setExpanded(action.isExpanded)
    }

    override fun toggle() {
        setExpanded(!isExpanded)
    }

    override fun performClick(): Boolean {
        // Every click on the row toggles the accordion
        toggle()
        // Toggling first means a row listener already reads the new state; for example, a
        // collapsed row is expanded by the time the listener runs.
        val handled = super.performClick()
        // View.performClick returns true, and plays the click sound itself, only when a listener
        // ran; without one the sound is played here so every tap is heard.
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return handled
    }

    override fun setChecked(checked: Boolean) {
        setExpanded(checked)
    }
}
