package ui.form.input

import app.textinput.TextChangeEvent

/**
 * Interface for views that need to respond to text changes.
 */
interface TextChangeAware {
    /**
     * Called when text changes in the input field.
     * @param textChanged The text change event
     */
    fun onTextChanged(textChanged: TextChangeEvent) {
        // Default implementation does nothing
    }
}
