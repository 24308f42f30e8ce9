/*
 * Applies text states from a ValidationViewModel to an edit area, but only after
 * initializeObserver starts collecting the state flow in the given scope. Each call to
 * initializeObserver launches one more collector. Each handled state maps to one public method. Of
 * these, clear and replaceText also reset the view model once the text has changed.
 */
package app.field.attribute

import app.ui.input.ValidationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.textinput.InputViews
import app.textinput.TextState

/**
 * listen to [ValidationViewModel.state]
 *
 * it will applied to [InputViews.EditAreaViews.editArea] based on the type of
 * [TextState]
 */
class FieldModifier(
    private val fieldViewModifier: InputViews.EditAreaViews,
    private val fieldModifierViewModel: ValidationViewModel,
    private val scope: CoroutineScope
) {

    /**
     * Adds to the current text and then puts the cursor after the last character. When the result
     * is still empty, the selection is left alone.
     */
    fun appendText(textValue: CharSequence) {
        fieldViewModifier.editArea.run {
            append(textValue)
            if (text.toString().isNotEmpty()) {
                setSelection(text.toString().length)
            }
        }
    }

    /**
     * Goes through setText with an empty string, so no cursor move happens, and then resets the
     * view model.
     */
    fun clear() {
        setText(String())
        fieldModifierViewModel.reset()
    }

    fun initializeObserver() {
        fieldModifierViewModel
            .state
            .onEach {
                // States other than these four are ignored.
                when (it) {
                    is TextState.SetText -> {
                        setText(it.text)
                    }
                    is TextState.AppendedText -> {
                        appendText(it.text)
                    }
                    is TextState.UpdatedText -> {
                        replaceText(it.text)
                    }
                    is TextState.EmptyText -> {
                        clear()
                    }
                    else -> Unit
                }
            }
            .launchIn(scope)
    }

    fun setText(textValue: CharSequence) {
        fieldViewModifier.editArea.let { editable ->
            editable.setText(textValue)
            // keep the cursor at the end of the new text
            if (editable.text.toString().isNotEmpty()) {
                editable.setSelection(editable.text.toString().length)
            }
        }
    }

    /**
     * Unlike setText, this never sets the selection itself.
     */
    fun replaceText(
        textValue: CharSequence
    ) {
        fieldViewModifier.editArea.setText(textValue)
        fieldModifierViewModel.reset()
    }

    companion object
}
