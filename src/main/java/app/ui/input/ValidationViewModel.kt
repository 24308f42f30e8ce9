package app.ui.input

import androidx.lifecycle.ViewModel
import app.textinput.TextState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one TextState at a time; each call replaces the previous state, and equal repeated states
 * are not re-emitted.
 */
class ValidationViewModel : ViewModel() {

    /**
     * Starts as ClearedText, the same state reset() returns to.
     */
    private val state = MutableStateFlow<TextState>(TextState.ClearedText)

    fun showValue(textValue: CharSequence) {
        state.tryEmit(TextState.AppendedText(textValue))
    }

    fun hideState() {
        state.tryEmit(TextState.EmptyText)
    }

    val getState: MutableStateFlow<TextState> = state

    fun reset() {
        state.tryEmit(TextState.ClearedText)
    }

    fun showSuccess(textValue: CharSequence) {
        state.tryEmit(TextState.SetText(textValue))
    }
    fun showWarning(textValue: CharSequence) {
        state.tryEmit(TextState.StateUpdatedText(textValue))
    }
    fun showError(textValue: CharSequence) {
        state.tryEmit(TextState.UpdatedText(textValue))
    }
}
