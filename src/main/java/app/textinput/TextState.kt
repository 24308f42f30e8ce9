/*
 * Tags the text with how it came about. EmptyText and ClearedText both hold empty text but are
 * distinct objects. The data classes compare equal whenever their text is equal.
 */
package app.textinput

sealed class TextState(
    open val text: CharSequence
) {

    object EmptyText : TextState("")

    object ClearedText : TextState("")

    data class SetText(
        override val text: CharSequence
    ) : TextState(text)

    data class AppendedText(
        override val text: CharSequence
    ) : TextState(text)

    data class UpdatedText(
        override val text: CharSequence
    ) : TextState(text)

    data class StateUpdatedText(
        override val text: CharSequence
    ) : TextState(text)
}
