/*
 * Clickable heading-and-subtitle row whose trailing slot holds an expand chevron, and whose
 * checked state is the chevron's expanded state. setAction binds a ToggleItem onto the lazily
 * created chevron, places it in the trailing slot and applies the item's expanded flag. A click
 * toggles expansion before normal click handling, and the Checkable methods, toggle and
 * setExpanded all read or write the chevron, so it alone holds that state. Expansion listeners are
 * registered on the chevron itself.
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
import app.ui.labels.LayoutItem.FooterDescriptionItem
import app.ui.labels.LayoutItem.TitleItem
import app.ui.labels.LayoutItem.ToggleItem
import app.ui.listener.ViewListeners.ViewEvents
import app.widget.ExpandChevronView
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding

open class ContentIconHeadingSubtitleWithAccordion @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextContent<
        ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding,
        Any>(context, attrs, defStyleAttr), ActionView<ToggleItem<ExpandChevronView>>, ExpandableView<ExpandChevronView>, Checkable {

    init {
        // Without this a plain layout would not turn touches into performClick, so tapping would
        // never toggle.
        isClickable = true
    }

    override val labelView: LabelBase<*, Any, TitleItem, FooterDescriptionItem>
        get() {
            val label = viewBinding.labelTitleDescriptionView
            return label
        }

    /**
     * Created on first use; calling isExpanded or setExpanded before setAction still creates it,
     * though it is not yet in the trailing slot.
     */
    private val accordion by lazy { ExpandChevronView(context) }

    override fun getLeadingView(): LinearLayout {
        val leading = viewBinding.leadingView
        return leading
    }

    override fun getTrailingView(): LinearLayout {
        val trailing = viewBinding.trailingView
        return trailing
    }

    override fun createBinding(): ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding {
        val inflater = layoutInflater
        val binding = ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding
            .inflate(inflater, this, true)

        return binding
    }

    override fun setAction(
        action: ToggleItem<ExpandChevronView>,
        actionMarginTop: Int
    ) {
        // The chevron is bound first, then placed, and the item's expanded flag is applied last.
        bindExpandableView(action, accordion)
        updateTrailing(action, actionMarginTop)
        setExpanded(action.isExpanded)
    }

    override fun performClick(): Boolean {
        // Toggling first means a click listener already sees the new expanded state.
        toggle()
        val handled = super.performClick()
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK)
        }

        return handled
    }

    override fun isChecked(): Boolean {
        return isExpanded()
    }

    override fun setChecked(checked: Boolean) {
        setExpanded(checked)
    }

    open fun isExpanded(): Boolean {
        return accordion.isExpanded()
    }

    override fun setExpanded(expanded: Boolean) {
        accordion.setExpanded(expanded)
    }

    override fun setOnExpandedListener(listener: ViewEvents<ExpandChevronView>) {
        accordion.setOnExpandedListener(listener)
    }

    override fun toggle() {
        setExpanded(!isExpanded())
    }
}
