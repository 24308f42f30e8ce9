package app.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.component.SelectableView
import app.ui.listener.ViewListeners
import module.libraries.widget.checkbox.WidgetCheckboxList

/**
 * A checkbox item for multi-select lists.
 *
 * Adds [SelectableView] on top of [WidgetCheckboxList]; the selected state
 * mirrors the checked state.
 *
 * @see RadioListItem
 * @see SelectableView
 */
class CheckboxListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WidgetCheckboxList(context, attrs), SelectableView<CheckboxListItem> {

    init {
        compoundDrawablePadding = 0
        setPadding(0, 0, 0, 0)
    }

    /**
     * Reports the checked state, not View's selected flag.
     */
    override fun isSelected() = isChecked

    override fun setOnSelectedListener(onSelectionListener: ViewListeners.OnSelectionListener<CheckboxListItem>) {
        // This fires for taps and for setSelected calls that change the checked state.
        setOnCheckedChangeListener { button, checked ->
            onSelectionListener.onSelectionChanged(this, checked)
        }
    }

    override fun setSelected(isSelected: Boolean) {
        // Setting isChecked fires the selection listener before View's selected flag is updated.
        isChecked = isSelected
        super.setSelected(isSelected)
    }

}
