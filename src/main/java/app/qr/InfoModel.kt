/*
 * An info record pairing code, title and description with detail entries.
 */
package app.qr

data class InfoModel(
    val code: String,
    val title: String,
    val description: String,
    val detail: List<InfoDetail>,
)
