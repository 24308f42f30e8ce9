package app.textinput

sealed class TextState(
    open val text: CharSequence
) {

    object EmptyText : TextState("")

    /**
     * Carries the same empty text as EmptyText; only the type tells the two apart.
     */
    object ClearedText : TextState("")

    data class IsSet(
        override val text: CharSequence
    ) : TextState(text)

    data class IsAppended(
        override val text: CharSequence
    ) : TextState(text)

    data class IsUpdated(
        override val text: CharSequence
    ) : TextState(text)

    data class IsStateUpdated(
        override val text: CharSequence
    ) : TextState(text)
}
