/*
 * A clickable list row with leading and trailing slots, a heading/subtitle label and a radio item,
 * exposed as a Checkable. Selection state is read from and written to the radio item: isChecked
 * goes to isSelected, which reads the radio. setChecked goes through setSelected, which updates
 * the radio and then the view's own selected flag. Taps toggle the radio before listeners run, and
 * setAction binds a CheckableItem and then applies its checked value.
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
import module.libraries.widget.databinding.ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding

class ContentIconHeadingSubtitleWithSingleSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextContent<ViewComponentsContentHeadingSubtitleWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
),
    ActionView<LayoutItem.CheckableItem<RadioListItem>>,
    SelectableView<RadioListItem>,
    Checkable {

    init {
        // Needed so that taps on the row reach performClick and toggle the radio item.
        isClickable = true
    }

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

    override fun isChecked() = isSelected

    override fun isSelected() = checkBox.isSelected

    // Toggles first so click listeners already see the new state.
    override fun performClick(): Boolean {
        toggle()
        val handled = super.performClick()
        // View.performClick plays the click sound only when a click listener handled the tap, so
        // the sound is played here only when none did and is never played twice.
        if (!handled) playSoundEffect(SoundEffectConstants.CLICK)
        return handled
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun setOnSelectedListener(listener: ViewListeners.OnSelectionListener<RadioListItem>) {
        checkBox.setOnSelectedListener(listener)
    }

    override fun setSelected(selected: Boolean) {
        checkBox.isSelected = selected
        super.setSelected(selected)
    }

    override fun setAction(action: LayoutItem.CheckableItem<RadioListItem>, index: Int) {
        bindSelectableView(action, checkBox)
        updateTrailingView(action, index)
        // Applied last so the radio item and the row both end on action.checked, whatever the
        // radio held before.
        isSelected = action.checked
    }

    override fun toggle() {
        checkBox.toggle()
    }

    private val checkBox by lazy {
        // Built on first access and reused by every method; unlike the checkbox row, no offset is
        // applied here.
        RadioListItem(context)
    }
}
