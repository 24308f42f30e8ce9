/*
 * Holds an optional onClose callback that takes the value and defaults to null.
 */
package inject

public data class Callbacks<ValueType>(
	val onClose: ((ValueType) -> Unit)? = null
)
