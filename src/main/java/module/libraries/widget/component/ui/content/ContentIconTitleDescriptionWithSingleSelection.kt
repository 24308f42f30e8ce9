/*
 * A selectable list row with a title/description label and leading and trailing containers, backed
 * by a lazily created radio item. It matches the multiple-selection row except for the control
 * type and the lack of a horizontal offset. Selection state lives in the radio item: isSelected
 * reads it, and isChecked and setChecked go through it. A bind copies the item's checked flag into
 * the selection last.
 */
package module.libraries.widget.component.ui.content

import android.content.Context
import android.util.AttributeSet
import android.view.SoundEffectConstants
import android.widget.Checkable
import android.widget.LinearLayout
import app.binding.bindSelectableView
import app.ui.component.ActionView
import app.ui.component.SelectableView
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import app.widget.RadioListItem
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding

open class ContentIconTitleDescriptionWithSingleSelection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.CheckableItem<RadioListItem>>, SelectableView<RadioListItem>,
Checkable {

    init {
        // Needed so that taps reach performClick, which toggles the radio item.
        isClickable = true
    }

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    private val checkBox: RadioListItem by lazy {
        // Unlike the check box variant, the radio item gets no translation offset.
        RadioListItem(context)
    }

    override val labelView: LabelBase<*, Any, LayoutItem.HeaderTitleItem, LayoutItem.DescriptionItem>
        get() = viewBinding.labelTitleDescriptionView

    override fun isChecked(): Boolean {
        return isSelected
    }

    override fun createBinding(): ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding {
        return ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding.inflate(
            layoutInflater(), this, true
        )
    }

    override fun bindAction(action: LayoutItem.CheckableItem<RadioListItem>, index: Int) {
        bindSelectableView(action, checkBox)
        updateTrailing(action, index)
        // This runs after bindSelectableView and updateTrailing, so the item's checked flag is
        // what both the radio item and this view end up with.
        isSelected = action.isChecked
    }

    override fun performClick(): Boolean {
        // Toggling first means a listener called by super already sees the new state. When super
        // returns false because no listener is set, the click sound is played here instead of by
        // View.
        toggle()
        val handled = super.performClick()
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK)
        }
        return handled
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun setOnSelectedListener(listener: ViewListeners.OnSelectionListener<RadioListItem>) {
        checkBox.setOnSelectedListener(listener)
    }

    override fun toggle() {
        checkBox.toggle()
    }

    override fun setSelected(selected: Boolean) {
        // The radio item is updated before the view's own flag, so both hold the same value.
        checkBox.isSelected = selected
        super.setSelected(selected)
    }

    // The selection state is held by the radio item.
    override fun isSelected(): Boolean {
        return checkBox.isSelected()
    }
}
