/*
 * Makes its WidgetRadioButton children act as a single-choice group. Each button is hooked as it
 * is added: when its toggle turns on, every button in the group is cleared (check, note text, note
 * input, error text), the tapped one is checked again, and it is passed to the group's listener.
 * setCheckedListener must run before any button can be checked. checkAll and uncheckAll change
 * only each button's styling and error text, never the checked flags.
 */
package module.libraries.widget.radio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class WidgetCustomRadioGroup(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {
    /**
     * Being lateinit, this throws UninitializedPropertyAccessException if a button is checked
     * before setCheckedListener has run.
     */
    private lateinit var checkedListener: (WidgetRadioButton) -> Unit

    /**
     * The other ViewGroup addView overloads route through this one, so buttons inflated from
     * layout XML are hooked too; other kinds of child are added unchanged.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is WidgetRadioButton) {
            child.setOnCheckedListener {
                unselectAllButtons()
                setSelectedButtonToSelectedState(child)
                checkedListener.invoke(child)
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Children that are not WidgetRadioButton are skipped.
     */
    private fun unselectAllButtons() {
        for (index in 0 until childCount) {
            (getChildAt(index) as? WidgetRadioButton)?.let { button ->
                setButtonToUnselectedState(button)
                button.hideNote()
            }
        }
    }

    private fun setButtonToUnselectedState(button: WidgetRadioButton) {
        button.setChecked(false)
        button.setNote("")
        button.setNoteVisibility(false)
    }

    private fun setSelectedButtonToSelectedState(button: WidgetRadioButton) {
        button.setChecked(true)
    }

    /**
     * Paints every button with its unselected styling and hides its error text; the checked state
     * is left as it is.
     */
    fun uncheckAll() {
        for (index in 0 until childCount) {
            (getChildAt(index) as? WidgetRadioButton)?.let { button ->
                button.updateSelectionState(false)
                button.hideNote()
            }
        }
    }

    fun setCheckedListener(listener: (WidgetRadioButton) -> Unit) {
        checkedListener = listener
    }

    /**
     * Calls updateSelectionState(true), so each button gets the styling that setActiveState
     * applies, and its error text is hidden.
     */
    fun checkAll() {
        for (index in 0 until childCount) {
            (getChildAt(index) as? WidgetRadioButton)?.let { button ->
                button.updateSelectionState(true)
                button.hideNote()
            }
        }
    }

}
