/*
 * Bundles a field's length bounds, regex and optional predicate check.
 */
package app.forms2

data class Validation(
    val minLength: Int = -1,
    val maxLength: Int = 100,
    val regex: String = "",
    val rule: ((String) -> Boolean)? = null,
)
