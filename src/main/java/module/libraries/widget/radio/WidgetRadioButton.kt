/*
 * Draws a radio option as a composite view: a toggle (radioButtonText), a note input (inputText),
 * an error label (errorField) and a background frame (radioButtonField). The layout is inflated on
 * the first read of viewBinding, which happens in init. applyState turns a ViewState into the
 * frame's drawable. The focus listener and updateSelectionState call it; updateSelectionState also
 * styles the note input. Checked changes reach the owner only when the toggle turns on.
 */
package module.libraries.widget.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.DrawableResources
import app.state2.ViewState
import module.libraries.widget.databinding.ViewComponentRadioButtonBinding

class WidgetRadioButton(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Inflates with attachToParent = true, so the inflated views become children of this layout.
     */
    private val viewBindingLazy =
        lazy { ViewComponentRadioButtonBinding.inflate(LayoutInflater.from(context), this, true) }
    private var message = ""

    init {
        // Focusing the note input switches the frame to the selected drawable.
        viewBinding.inputText.setOnFocusChangeListener { hasFocus ->
            if (hasFocus) {
                applyState(ViewState.Success)
            }
        }
    }

    private val viewBinding
        get() = viewBindingLazy.value

    /**
     * For example, Idle gives the unselected drawable and Failure, having no branch of its own,
     * gives the error drawable. Returns this so calls can be chained.
     */
    private fun applyState(state: ViewState): WidgetRadioButton {
        viewBinding.radioButtonField.setBackgroundResource(
            when (state) {
                ViewState.Idle -> DrawableResources.sp_widget_radio_button_unselected
                ViewState.Success -> DrawableResources.sp_widget_radio_button_selected
                ViewState.Loading -> DrawableResources.sp_widget_radio_button_disabled
                else -> DrawableResources.sp_widget_radio_button_error
            }
        )
        return this
    }

    /**
     * Applies ViewState.Failure to the frame and the note input; for the frame that falls into the
     * else branch of applyState.
     */
    private fun setActiveState() {
        ViewState.Failure.apply {
            applyState(this)
            viewBinding.inputText.applyState(this)
        }
    }

    private fun setUnselectedState() {
        ViewState.Idle.apply {
            applyState(this)
            viewBinding.inputText.applyState(this)
        }
    }

    /**
     * Clears the text as well as hiding the label, so no stale error remains when it is shown
     * again.
     */
    fun hideNote() {
        with(viewBinding.errorField) {
            visibility = View.GONE
            text = ""
        }
    }

    /**
     * Reads the note input's visibility, not the error label's; INVISIBLE counts as visible.
     */
    fun isNoteVisible(): Boolean {
        return viewBinding.inputText.visibility != View.GONE
    }

    /**
     * A toggle holds one change listener, so a later call replaces the earlier one; turning the
     * toggle off calls nothing.
     */
    fun setOnCheckedListener(listener: (WidgetRadioButton) -> Unit) {
        viewBinding.radioButtonText.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                listener.invoke(this)
            }
        }
    }

    fun getText(): String {
        return viewBinding.radioButtonText.text.toString()
    }

    /**
     * Changes only the styling, not the toggle's checked state.
     */
    fun updateSelectionState(isSelected: Boolean) {
        if (isSelected) {
            setActiveState()
        } else {
            setUnselectedState()
        }
    }

    fun setChecked(isChecked: Boolean) {
        viewBinding.radioButtonText.isChecked = isChecked
    }

    fun setMarkingPattern(maskingPattern: String) {
        viewBinding.inputText.setMaskPattern(maskingPattern)
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setNote(note: String) {
        viewBinding.inputText.setText(note)
    }

    fun setNoteHint(hint: String) {
        viewBinding.inputText.editArea.hint = hint
    }

    fun setNoteVisibility(isVisible: Boolean) {
        viewBinding.inputText.run {
            visibility = if (isVisible) VISIBLE else GONE
        }
    }

    fun setText(text: CharSequence) {
        viewBinding.radioButtonText.text = text
    }

}
