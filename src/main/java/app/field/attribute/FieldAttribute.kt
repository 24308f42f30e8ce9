/*
 * Binds an InputViewModel's flows to one set of input views. initializeObserver launches a
 * collector for each flow in the given scope. Each collector calls a setter that may cache the
 * value in a field and then writes it to the edit area, label, counter, prefix, suffix or message
 * view. Input filters are kept in a map keyed by class name and are rebuilt into the edit area on
 * every change. setTitle and setDescription report back to the view model depending on the
 * visibility that results.
 */
package app.field.attribute

import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import app.flags.OptionFlag
import app.textinput.InputViews
import app.textinput.KeyListenerHolder
import app.textinput.Message
import app.ui.bind.setTextOrHide
import app.ui.ext.setVisibleOrGone
import app.ui.input.InputViewModel
import util.orDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.TreeMap

class FieldAttribute(
    private val fieldViewAttribute: InputViews.FullInputViews,
    private val fieldAttributeViewModel: InputViewModel,
    private val scope: CoroutineScope
) {

    var title = ""
        private set
    var description = ""
        private set
    private var text = ""
    private var hint = ""
    var maxLength = 100
        private set
    /**
     * Keyed by filter class name, so a filter replaces any earlier one of the same class; the
     * TreeMap makes buildFilters emit them in name order.
     */
    val inputFilters = TreeMap<String, InputFilter>()
    private var inputType = OptionFlag.Default.value
    private var imeOptions = EditorInfo.IME_ACTION_DONE
    var isActive = false
        private set

    /**
     * Each call launches another sixteen collectors, which keep running until the scope is
     * cancelled.
     */
    fun initializeObserver() {
        fieldAttributeViewModel.run {
            label.onEach { setText(it) }.launchIn(scope)
            hint.onEach { this@FieldAttribute.setHint(it) }.launchIn(scope)
            maxLength.onEach { this@FieldAttribute.setMaxLength(it) }.launchIn(scope)
            inputFilters.onEach { setFilters(it) }.launchIn(scope)
            // inputType and keyboardType both overwrite the same inputType, so whichever emits
            // later wins.
            inputType.onEach { setInputType(it) }.launchIn(scope)
            keyboardType.onEach { setKeyboardType(it) }.launchIn(scope)
            imeOptions.onEach { setImeOptions(it) }.launchIn(scope)
            messageTexts.onEach { setMessagePair(it) }.launchIn(scope)
            message.onEach { setMessage(it) }.launchIn(scope)
            showCounterIndicator.onEach { setLabelVisible(it) }.launchIn(scope)
            mandatory.onEach { setActive(it) }.launchIn(scope)
            prefix.onEach { setTitle(it) }.launchIn(scope)
            prefixVisible.onEach { setTitleVisible(it) }.launchIn(scope)
            suffix.onEach { setDescription(it) }.launchIn(scope)
            suffixVisible.onEach { setDescriptionVisible(it) }.launchIn(scope)
            keyInput.onEach { setKeyInput(it) }.launchIn(scope)
        }
    }

    var isHighlighted: Boolean = false
        private set

    /**
     * Whether typed text is normalised against the prefix (leading 0 or country code dropped). No
     * field asks for it: the phone fields' callers validate and send the number as typed (08...).
     */
    val inputFormat: Boolean = false

    /**
     * An empty map yields an empty array, which clears every filter on the edit area.
     */
    private fun buildFilters(): Array<InputFilter> {
        var filters = arrayOf<InputFilter>()
        inputFilters.values.forEach { filters += it }
        return filters
    }

    fun setHint(attribute: String) {
        hint = attribute
        fieldViewAttribute.editArea.hint = hint
    }

    fun setImeOptions(options: Int) {
        imeOptions = options
        fieldViewAttribute.editArea.imeOptions = imeOptions
    }

    /**
     * Entries already stored but absent from the argument stay in place, so filters accumulate
     * across calls.
     */
    fun setFilters(filters: Array<InputFilter>) {
        filters.forEach { filter ->
            if (filter is InputFilter.LengthFilter) {
                updateLengthFilter(filter)
            } else inputFilters[filter::class.java.name] = filter
        }
        fieldViewAttribute.editArea.filters = buildFilters()
    }

    private fun updateLengthFilter(filter: InputFilter.LengthFilter) {
        val lengthFilter = inputFilters[filter::class.java.name] as? InputFilter.LengthFilter
        // Stores the incoming filter only when none is stored or the max differs. For example, a
        // stored max of 100 with an incoming 100 keeps the old instance.
        if ((lengthFilter?.max ?: 0) != filter.max || lengthFilter == null) inputFilters[filter::class.java.name] = filter
    }

    fun setInputType(type: Int) {
        inputType = type
        fieldViewAttribute.editArea.inputType = inputType
    }

    fun setKeyboardType(keyboardType: OptionFlag) {
        inputType = keyboardType.value
        fieldViewAttribute.editArea.inputType = inputType
    }

    fun setKeyInput(keyInput: KeyListenerHolder) {
        // A NoKeyListener leaves whatever key listener the edit area already has.
        if (keyInput !is KeyListenerHolder.NoKeyListener) {
            fieldViewAttribute.editArea.keyListener = keyInput.keyListener
        }
    }

    fun setText(attribute: String) {
        text = attribute
        fieldViewAttribute.labelView?.text = text
    }

    /**
     * Zero or negative lengths are ignored, keeping the previous limit and filter. For example, a
     * length of 50 with 12 characters typed sets the counter to "12/50".
     */
    fun setMaxLength(length: Int) {
        if (length > 0) {
            maxLength = length
            setFilters(arrayOf(InputFilter.LengthFilter(length)))
            fieldViewAttribute.run {
                counterView?.text = "${editArea.text?.length.orDefault()}/$maxLength"
            }
        }
    }

    fun setMessage(message: Message) {
        val body = message.body
        val title = message.title
        // Any message sets isActive to true, so between this and the mandatory flow, the later
        // emission decides.
        isActive = true
        this.title = title
        this.description = body
        fieldViewAttribute.messageView?.setTextOrHide(body)
    }

    fun setMessagePair(attribute: Pair<String, String>) {
        // The first element is the title and the second is the body.
        val (title, body) = attribute
        setMessage(Message(title, body))
    }

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun setTitle(attribute: String) {
        fieldViewAttribute.prefixView?.setTextOrHide(attribute)
        // Visibility is read after the text is applied, so the view model hears whether the prefix
        // is now shown. With no prefix view, it reports false.
        fieldAttributeViewModel.setVisible(fieldViewAttribute.prefixView?.visibility == View.VISIBLE)
    }

    fun setDescription(attribute: String) {
        fieldViewAttribute.suffixView?.setTextOrHide(attribute)
        // This follows the same pattern as setTitle, but feeds the suffix view's visibility into
        // setReadOnly.
        fieldAttributeViewModel.setReadOnly(fieldViewAttribute.suffixView?.visibility == View.VISIBLE)
    }

    fun setLabelVisible(visible: Boolean) {
        fieldViewAttribute.counterView?.setVisibleOrGone(visible)
    }

    fun setTitleVisible(highlighted: Boolean) {
        // isHighlighted mirrors the last requested prefix visibility, not the view's actual state,
        // which stays unchanged when prefixView is null.
        isHighlighted = highlighted
        fieldViewAttribute.prefixView?.setVisibleOrGone(isHighlighted)
    }

    fun setDescriptionVisible(visible: Boolean) {
        fieldViewAttribute.suffixView?.setVisibleOrGone(visible)
    }

    companion object
}
