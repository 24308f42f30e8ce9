/*
 * Keeps the latest text action for a field as one TextState, which collectors of state observe.
 * Each method replaces it with a different variant.
 */
package app.ui.input

import androidx.lifecycle.ViewModel
import app.textinput.TextState
import kotlinx.coroutines.flow.MutableStateFlow

class ValidationViewModel : ViewModel() {

    /**
     * Starts as ClearedText, the same value reset emits. clearText emits EmptyText instead, so the
     * two can be told apart.
     */
    private val stateFlow = MutableStateFlow<TextState>(TextState.ClearedText)

    fun appendText(textValue: CharSequence) {
        stateFlow.tryEmit(TextState.AppendedText(textValue))
    }

    fun clearText() {
        stateFlow.tryEmit(TextState.EmptyText)
    }

    val state: MutableStateFlow<TextState> = stateFlow

    fun reset() {
        stateFlow.tryEmit(TextState.ClearedText)
    }

    fun setText(textValue: CharSequence) {
        stateFlow.tryEmit(TextState.SetText(textValue))
    }
    fun showWarning(textValue: CharSequence) {
        stateFlow.tryEmit(TextState.StateUpdatedText(textValue))
    }
    fun setTextValue(textValue: CharSequence) {
        stateFlow.tryEmit(TextState.UpdatedText(textValue))
    }
}
