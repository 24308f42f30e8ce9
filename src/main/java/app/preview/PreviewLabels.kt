/*
 * Holds a preview title plus two optional action labels, both null by default.
 */
package app.preview

open class PreviewLabels(
    val title: String,
    val primaryAction: String? = null,
    val secondaryAction: String? = null
)
