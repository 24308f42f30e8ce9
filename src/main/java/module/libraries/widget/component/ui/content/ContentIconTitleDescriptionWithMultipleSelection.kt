/*
 * A selectable list row with a title/description label and leading and trailing containers, backed
 * by a lazily created check box item. The check box holds the selection state: isSelected reads
 * it, and isChecked and setChecked go through isSelected. setSelected writes to both the check box
 * and this view. bindAction binds the check box to the item, has the base class update the
 * trailing slot for the given index, and then copies the item's checked flag into the selection.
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
import app.ui.ext.dpToPx
import app.ui.ext.layoutInflater
import app.ui.labels.LayoutItem
import app.ui.listener.ViewListeners
import app.widget.CheckboxListItem
import module.libraries.widget.component.ui.label.LabelBase
import module.libraries.widget.databinding.ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding

open class ContentIconTitleDescriptionWithMultipleSelection @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : StyledTextContent<ViewComponentsContentTitleDescriptionWithLeadingTrailingBinding, Any>(
    context,
    attrs,
    defStyleAttr
), ActionView<LayoutItem.CheckableItem<CheckboxListItem>>, SelectableView<CheckboxListItem>,
Checkable {

    init {
        // Needed so that taps reach performClick, which is where the check box is toggled.
        isClickable = true
    }

    override val leadingView: LinearLayout
        get() = viewBinding.leadingView

    override val trailingView: LinearLayout
        get() = viewBinding.trailingView

    private val checkBox: CheckboxListItem by lazy {
        CheckboxListItem(context).apply {
            // Moves the check box 7 dp, converted to pixels, to the right of its laid-out
            // position.
            translationX = 7f.dpToPx(context)
        }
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

    override fun bindAction(action: LayoutItem.CheckableItem<CheckboxListItem>, index: Int) {
        bindSelectableView(action, checkBox)
        updateTrailing(action, index)
        // This runs last, so after every bind both the check box and this view carry the item's
        // checked flag.
        isSelected = action.isChecked
    }

    override fun performClick(): Boolean {
        // The toggle runs before super so that a click listener reading isSelected sees the new
        // state. View.performClick plays the click sound and returns true only when a listener is
        // set. With no listener it returns false, so the sound is played here and each tap is
        // heard once.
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

    override fun setOnSelectedListener(listener: ViewListeners.OnSelectionListener<CheckboxListItem>) {
        checkBox.setOnSelectedListener(listener)
    }

    override fun toggle() {
        checkBox.toggle()
    }

    override fun setSelected(selected: Boolean) {
        // The check box is written first, then the view's own selected flag, so that the drawable
        // state follows the same value.
        checkBox.isSelected = selected
        super.setSelected(selected)
    }

    // The selection state is held by the check box.
    override fun isSelected(): Boolean {
        return checkBox.isSelected()
    }
}
