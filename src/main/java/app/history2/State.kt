/*
 * Immutable row model; illustration is used as a drawable resource id.
 */
package app.history2

data class State(val id: Int, val illustration: Int, val title: String, val description: String)
