/*
 * City record; only name is public, and id, code and parentId stay private.
 */
package app.model

data class City(private val id: Int,
           val name: String,
           private val code: String,
           private val parentId: Int)
