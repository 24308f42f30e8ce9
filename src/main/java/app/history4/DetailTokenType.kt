/*
 * A detail entry pairing a title with a value, both as strings.
 */
package app.history4

data class DetailTokenType(
    val title: String,
    val value: String
) : DetailType()
