/*
 * Holds optional per-side offsets; start and end stay mutable after construction.
 */
package app.ui.labels

open class Margins(
    open val top: Int? = null,
    open val bottom: Int? = null,
    open var start: Int? = null,
    open var end: Int? = null
)
