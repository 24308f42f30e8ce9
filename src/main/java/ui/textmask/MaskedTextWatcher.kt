package ui.textmask

import app.textinput.TextChangeEvent
import kotlin.properties.Delegates

/**
 * Class used to handle the insertion of "predefined" chars within the user input - the
 * predefined chars can be any char that isn't a pound signal.
 *
 * @property maskPattern a string pattern used to dynamically apply the mask to the text.
 */
class MaskedTextWatcher(
    private val maskPattern: String,
    private val onTextMaskedListener: TextChangeEvent.() -> Unit
) {

    /**
     * Every assignment goes to the listener, even one equal to the last, so a single edit can emit
     * several events. The initial empty event is never emitted.
     */
    private var textChanged by Delegates.observable(TextChangeEvent("", 0, 0, 0)) { _, _, newValue ->
        onTextMaskedListener.invoke(newValue)
    }
    /**
     * The watcher's own copy of the masked text, kept between calls.
     */
    private var text: String = ""

    /**
     * Auxiliary method used to add any predefined char set before the actual pound signal position
     * of the passed [maskPattern].
     *
     * @param start the start index of the inserted chars.
     * @param end the end index of the inserted chars.
     * @param count the number of inserted chars.
     */
    private fun emitMaskPrefix(start: Int, end: Int, count: Int) {
        // Appends the mask's literal chars from start up to the next '#' slot, so they land before
        // the typed char. Stops at the mask end when no '#' follows. Example: mask "(##)" with
        // start 0 appends "(" and reports index 1.
        var index = start
        while (index in maskPattern.indices && maskPattern[index] != '#') {
            text += maskPattern[index]
            index++
        }
        textChanged = TextChangeEvent(text, index, end, count)
    }

    /**
     * Auxiliary method used to add any predefined char set after the actual pound signal position
     * was already filled.
     *
     * @param start the start index of the inserted chars.
     * @param end the end index of the inserted chars.
     * @param count the number of inserted chars.
     */
    private fun emitNextChar(start: Int, end: Int, count: Int) {
        // An edit at position 0 over existing text gets no trailing literals.
        if (start == 0 && text.isNotEmpty()) {
            return
        }
        var nextCharIndex = text.length
        while (nextCharIndex in maskPattern.indices && maskPattern[nextCharIndex] != '#') {
            text += maskPattern[nextCharIndex]
            nextCharIndex++
        }
        // textChanged.text still holds the text from before the literals above were added.
        // Example: mask "##/##" with "12" typed at start 1. 2 - 1 is not over 2, so the cursor is
        // 2 and text becomes "12/".
        textChanged = TextChangeEvent(
            text,
            if (textChanged.text.length - start > 2) start else start + 1,
            end,
            count
        )
    }

    /**
     * Auxiliary method used to handle the insertion of chars within the user input.
     *
     * @param textCharSequence the char sequence reference contaning all the user input and the new
     * char included.
     * @param start the start index of the inserted chars.
     * @param end the end index of the inserted chars.
     * @param count the number of inserted chars.
     */
    private fun applyInsert(
        textCharSequence: CharSequence,
        start: Int,
        end: Int,
        count: Int
    ) {
        if (textCharSequence.isEmpty()) return
        // Must run before the char is added so that leading literals come first.
        emitMaskPrefix(start, end, count)
        // A char typed at the end is appended alone. An edit inside the text adopts the whole
        // sequence, which discards the prefix just added.
        if (textCharSequence.length - start == 1) {
            text += textCharSequence[start]
        } else {
            text = textCharSequence.toString()
        }
        textChanged = TextChangeEvent(text, start, end, count)
        // Each insert emits three events: prefix, char, then trailing literals.
        emitNextChar(start, end, count)
    }

    /**
     * Auxiliary method used to handle the deletion of chars within the user input.
     *
     * @param textCharSequence the char sequence reference contaning all the user input and the
     * new char deleted.
     * @param start the start index of the deleted chars.
     * @param end the end index of the deleted chars.
     * @param count the number of deleted chars.
     */
    private fun applyDelete(
        textCharSequence: CharSequence,
        start: Int,
        end: Int,
        count: Int
    ) {
        if (textCharSequence.isEmpty()) {
            text = ""
            textChanged = TextChangeEvent(text, start, end, count)
            return
        }
        // The raw text after deletion is emitted before any literals are trimmed.
        text = textCharSequence.toString()
        textChanged = TextChangeEvent(text, start, end, count)
        val newTextCharSequence = trimToSeparator(textCharSequence, start, end, count)
        trimBackwards(newTextCharSequence, start, end, count)
    }

    /**
     * Auxiliary method used to handle the text replace between the [maskPattern] and the user input.
     *
     * @param textCharSequence the char sequence reference contaning all the user input.
     * @param start the start index of the deleted chars.
     * @param end the end index of the deleted chars.
     * @param count the number of deleted chars.
     */
    private fun applyReplace(
        textCharSequence: CharSequence,
        start: Int,
        end: Int,
        count: Int
    ) {
        // Multi-char changes are adopted as they are, with no mask applied.
        text = textCharSequence.toString()
        textChanged = TextChangeEvent(text, start, end, count)
    }

    /**
     * Auxiliary method used to drop chars of the user input while the [maskPattern] holds a
     * predefined char, walking back from the [start] position.
     *
     * @param textCharSequence the char sequence reference contaning all the user input.
     * @param start the start index of the deleted chars.
     * @param end the end index of the deleted chars.
     * @param count the number of deleted chars.
     */
    private fun trimToSeparator(
        textCharSequence: CharSequence,
        start: Int,
        end: Int,
        count: Int
    ): CharSequence {
        var charSequence = textCharSequence
        var newStart = start
        // Index 0 is never examined, so a leading literal stays. Each drop uses newStart.
        while (newStart > 0 && maskPattern[newStart] != '#') {
            charSequence = dropLastChar(charSequence, newStart)
            text = charSequence.toString()
            newStart -= 1
        }
        textChanged = TextChangeEvent(text, newStart, end, count)
        return charSequence
    }

    /**
     * Auxiliary method used to drop the last char within the passed [charSequence].
     *
     * @param charSequence the char sequence reference contaning the last char to be dropped.
     * @param start the start index of the deleted chars.
     */
    private fun dropLastChar(charSequence: CharSequence, start: Int): String {
        // When the sequence ends at start, the char before start goes. Otherwise everything from
        // start on is cut. Example: "12/" with start 3 gives "12", and "12/4" with start 2 gives
        // "12".
        return charSequence.subSequence(
            0,
            if (charSequence.length == start) {
                start - 1
            } else {
                start
            }
        ).toString()
    }

    /**
     * Auxiliary method used to drop trailing chars of the user input while their positions within
     * the [maskPattern] hold predefined chars.
     *
     * @param textCharSequence the char sequence reference contaning the last char to be dropped.
     * @param start the start index of the deleted chars.
     * @param end the end index of the deleted chars.
     * @param count the number of deleted chars.
     */
    private fun trimBackwards(
        textCharSequence: CharSequence,
        start: Int,
        end: Int,
        count: Int
    ) {
        var charSequence = textCharSequence
        var position = charSequence.length - 1
        // The length check reads the untrimmed input, so its result never changes inside the loop.
        // Trimming stops at the last '#' slot counted from the end.
        while (position >= 0 && textCharSequence.length > 1 && maskPattern[position] != '#') {
            charSequence = dropLastChar(charSequence, minOf(start, charSequence.length))
            text = charSequence.toString()
            textChanged = TextChangeEvent(text, start - 1, end, count)
            position -= 1
        }
    }

    /**
     * Called when the user input changed. This implementation handles all the insertion, deletion
     * of chars and the replace between [text] and [maskPattern].
     */
    fun onTextChanged(textCharSequence: CharSequence?, start: Int, end: Int, count: Int) {
        textCharSequence ?: return
        val sequenceSibling = textCharSequence
        // Input past the mask end is cut and sent straight to the listener, and text is not
        // updated. Example: mask length 5 with "12/345" at start 5 gives "12/34".
        if (start >= maskPattern.length) {
            onTextMaskedListener.invoke(
                TextChangeEvent(dropLastChar(sequenceSibling, start), start, end, count)
            )
        } else when (count) {
            // A count of 0 means nothing was inserted, so the change is handled as a deletion.
            0 -> applyDelete(sequenceSibling, start, end, count)
            1 -> applyInsert(sequenceSibling, start, end, count)
            else -> applyReplace(sequenceSibling, start, end, count)
        }
    }

    companion object
}
