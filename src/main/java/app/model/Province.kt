/*
 * Province record with a public id and name and a private code.
 */
package app.model

data class Province(val id: Int,
               val name: String,
               private val code: String)
