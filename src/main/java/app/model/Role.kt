/*
 * Role record whose fields are all private, so outside code sees them only through equals,
 * hashCode and toString.
 */
package app.model

data class Role(
    private val description: String,
    private val id: Int,
    private val name: String,
)
