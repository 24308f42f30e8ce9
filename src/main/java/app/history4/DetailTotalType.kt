/*
 * A detail entry for a total, pairing a title with its value.
 */
package app.history4

data class DetailTotalType(
    val title: String,
    val value: String
) : DetailType()
