/*
 * Holds the settings of one text field, each in its own state flow, and passes them from whoever
 * configures the field to whatever renders it. Every attribute has three parts: a private mutable
 * flow with a starting value, a public read-only view of it, and a setter that replaces the whole
 * value. No setter reads or changes any other attribute, so the order of calls does not matter.
 * Because each flow keeps only its latest value, a late collector still sees the current settings.
 */
package app.ui.input

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import app.flags.OptionFlag
import app.textinput.KeyListenerHolder
import app.textinput.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The attributes of a field widget (label, hint, limits, input type, messages, prefix and suffix).
 * Each one is a StateFlow, so collectors get the latest value on subscribe and a set equal to the
 * current value emits nothing.
 */
class InputViewModel : ViewModel() {

    private val labelFlow = MutableStateFlow("")
    private val hintFlow = MutableStateFlow("")
    /**
     * Starts at 0 until a real limit is set.
     */
    private val maxLengthFlow = MutableStateFlow(0)
    /**
     * Stores the raw value of OptionFlag.Default here, while keyboardTypeFlow below holds the flag
     * object itself, so the two start in step but are set on their own.
     */
    private val inputTypeFlow = MutableStateFlow(OptionFlag.Default.value)
    private val keyboardTypeFlow = MutableStateFlow<OptionFlag>(OptionFlag.Default)
    /**
     * With no setter call, the keyboard action is Done.
     */
    private val imeOptionsFlow = MutableStateFlow(EditorInfo.IME_ACTION_DONE)
    /**
     * Keeps the two message strings as one pair, so both parts change in a single emission.
     */
    private val messageTextsFlow = MutableStateFlow(Pair("", ""))
    private val messageFlow = MutableStateFlow(Message("", ""))
    private val showCounterIndicatorFlow = MutableStateFlow(false)
    private val mandatoryFlow = MutableStateFlow(false)
    private val displayRequiredFlow = MutableStateFlow(false)
    private val prefixFlow = MutableStateFlow("")
    private val prefixVisibleFlow = MutableStateFlow(false)
    private val suffixFlow = MutableStateFlow("")
    private val suffixVisibleFlow = MutableStateFlow(false)
    /**
     * Arrays compare by reference here, so passing a new array with the same filters still emits.
     * Changing the stored array in place emits nothing.
     */
    private val inputFiltersFlow = MutableStateFlow<Array<InputFilter>>(emptyArray())
    /**
     * Starts with no key listener, so nothing replaces the default key handling until setKeyInput
     * is called.
     */
    private val keyInputFlow = MutableStateFlow<KeyListenerHolder>(KeyListenerHolder.NoKeyListener)

    /**
     * Typed as StateFlow so the public type has no setter. Changes go through the set methods
     * below.
     */
    val label: StateFlow<String> get() = labelFlow
    val hint: StateFlow<String> get() = hintFlow
    val maxLength: StateFlow<Int> get() = maxLengthFlow
    val inputType: StateFlow<Int> get() = inputTypeFlow
    val keyboardType: StateFlow<OptionFlag> get() = keyboardTypeFlow
    val imeOptions: StateFlow<Int> get() = imeOptionsFlow
    val messageTexts: StateFlow<Pair<String, String>> get() = messageTextsFlow
    val message: StateFlow<Message> get() = messageFlow
    val showCounterIndicator: StateFlow<Boolean> get() = showCounterIndicatorFlow
    val mandatory: StateFlow<Boolean> get() = mandatoryFlow
    val displayRequired: StateFlow<Boolean> get() = displayRequiredFlow
    val prefix: StateFlow<String> get() = prefixFlow
    val prefixVisible: StateFlow<Boolean> get() = prefixVisibleFlow
    val suffix: StateFlow<String> get() = suffixFlow
    val suffixVisible: StateFlow<Boolean> get() = suffixVisibleFlow
    val inputFilters: StateFlow<Array<InputFilter>> get() = inputFiltersFlow
    val keyInput: StateFlow<KeyListenerHolder> get() = keyInputFlow

    fun setLabel(attribute: String) { labelFlow.value = attribute }
    fun setHint(attribute: String) { hintFlow.value = attribute }
    fun setMaxLength(length: Int) { maxLengthFlow.value = length }
    fun setInputType(inputType: Int) { inputTypeFlow.value = inputType }
    fun setKeyboardType(keyboardType: OptionFlag) { keyboardTypeFlow.value = keyboardType }
    fun setImeOptions(imeOptions: Int) { imeOptionsFlow.value = imeOptions }
    fun setMessageTexts(attribute: Pair<String, String>) { messageTextsFlow.value = attribute }
    fun setMessage(message: Message) { messageFlow.value = message }
    fun setShowCounterIndicator(show: Boolean) { showCounterIndicatorFlow.value = show }
    fun setMandatory(mandatory: Boolean) { mandatoryFlow.value = mandatory }
    fun setDisplayRequired(displayRequired: Boolean) { displayRequiredFlow.value = displayRequired }
    fun setPrefix(attribute: String) { prefixFlow.value = attribute }
    /**
     * Writes only the prefix visibility and leaves the suffix visibility as it is.
     */
    fun setVisible(visible: Boolean) { prefixVisibleFlow.value = visible }
    fun setSuffix(attribute: String) { suffixFlow.value = attribute }
    /**
     * Stores the flag as the suffix visibility. It is the only setter that writes
     * suffixVisibleFlow.
     */
    fun setReadOnly(visible: Boolean) { suffixVisibleFlow.value = visible }
    fun setInputFilters(filters: Array<InputFilter>) { inputFiltersFlow.value = filters }
    fun setKeyInput(keyInput: KeyListenerHolder) { keyInputFlow.value = keyInput }
}
