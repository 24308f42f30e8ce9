/*
 * A header entry among the detail rows, holding a title and a value.
 */
package app.history4

data class DetailHeaderType(
    val title: String,
    val value: String
) : DetailType()
