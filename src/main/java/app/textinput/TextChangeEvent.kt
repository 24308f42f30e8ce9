/*
 * Describes one text change: the text with its start, end and count values.
 */
package app.textinput

open class TextChangeEvent(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    val count: Int
)
