/*
 * Immutable value pairing a string id and name with an Int icon.
 */
package model

data class OperatorResponse(
    val id: String,
    val icon: Int,
    val name: String
)
