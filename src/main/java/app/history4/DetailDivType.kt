/*
 * A divider entry among the detail rows; its optional type defaults to null.
 */
package app.history4

data class DetailDivType(
    val type: String? = null
) : DetailType()
