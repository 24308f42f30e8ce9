package app.textinput

/**
 * The two texts under a field: title is shown when the input is invalid (the error), body as the
 * helper text otherwise.
 */
data class Message(val title: String, val body: String)
