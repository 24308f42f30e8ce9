package app.ui.input

import android.text.InputFilter
import androidx.lifecycle.ViewModel
import app.flags.OptionFlag
import app.textinput.KeyListenerHolder
import app.textinput.Message
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each field is a StateFlow, so collectors get the latest value on subscribe and a set equal to
 * the current value emits nothing.
 */
class InputViewModel : ViewModel() {

    private val inputText = MutableStateFlow("")
    private val label = MutableStateFlow("")
    private val maxLength = MutableStateFlow(0)
    private val imeAction = MutableStateFlow(0)
    private val keyboardType = MutableStateFlow<OptionFlag>(OptionFlag.Default)
    private val maxLines = MutableStateFlow(OptionFlag.Default.inputType)
    private val labelPair = MutableStateFlow(Pair("", ""))
    private val message = MutableStateFlow(Message("",""))
    private val enabled = MutableStateFlow(false)
    private val isError = MutableStateFlow(false)
    private val helperText = MutableStateFlow("")
    private val visible = MutableStateFlow(true)
    private val placeholder = MutableStateFlow("")
    private val readOnly = MutableStateFlow(false)
    /**
     * Arrays compare by reference, so passing a new array with the same filters still emits again.
     */
    private val filters = MutableStateFlow<Array<InputFilter>>(emptyArray())
    private val keyInput = MutableStateFlow<KeyListenerHolder>(KeyListenerHolder.NoKeyListener)

    fun setLabel(attribute: String){
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so setters are
        // callable from any thread.
        label.tryEmit(attribute)
    }

    fun setMaxLines(i: Int) {
        maxLines.tryEmit(i)
    }

    fun setFilters(filters: Array<InputFilter>) {
        this.filters.tryEmit(filters)
    }

    fun setImeAction(i: Int) {
        imeAction.tryEmit(i)
    }

    fun setKeyboardType(keyboardType: OptionFlag) {
        this.keyboardType.tryEmit(keyboardType)
    }

    fun setKeyInput(keyInput: KeyListenerHolder) {
        this.keyInput.tryEmit(keyInput)
    }

    fun setInputText(attribute: String) {
        this.inputText.tryEmit(attribute)
    }
    fun setMaxLength(i: Int) {
        this.maxLength.tryEmit(i)
    }
    fun setMessage(message: Message){
        this.message.tryEmit(message)
    }
    fun setLabelPair(attribute: Pair<String, String>) {
        this.labelPair.tryEmit(attribute)
    }
    fun setHelperText(attribute: String) {
        this.helperText.tryEmit(attribute)
    }
    fun setPlaceholder(attribute: String) {
        this.placeholder.tryEmit(attribute)
    }
    fun setEnabled(boolean: Boolean) {
        this.enabled.tryEmit(boolean)
    }

    fun setVisible(boolean: Boolean) {
        this.visible.tryEmit(boolean)
    }

    fun setReadOnly(boolean: Boolean) {
        this.readOnly.tryEmit(boolean)
    }

    /**
     * These expose the mutable flows themselves, so collectors can also write to them, skipping
     * the setters.
     */
    val getLabelPair = labelPair
    val getLabel = label
    val getMaxLines = maxLines
    val getFilters = filters
    val getImeAction = imeAction
    val getKeyInput = keyInput
    val getKeyboardType = keyboardType
    val getInputText = inputText
    val getMaxLength = maxLength
    val getMessage = message
    val getEnabled = enabled
    fun setError(boolean: Boolean){
        this.isError.tryEmit(boolean)
    }
    /**
     * Typed explicitly, unlike the others, but it is the same flow as isError.
     */
    val getError: MutableStateFlow<Boolean> = isError
    val getHelperText = helperText
    val getPlaceholder = placeholder
    val getVisible = visible
    val getReadOnly = readOnly
}
