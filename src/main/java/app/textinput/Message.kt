package app.textinput

/**
 * The two texts under a field: the error, shown when the input is invalid, and the helper text
 * shown otherwise. title and body name the same two texts.
 */
data class Message(val error: String, val helper: String) {
    val title: String get() = error
    val body: String get() = helper
}
