/*
 * Interface whose default resolution yields null unless an implementation overrides it.
 */
package app.source

interface ValueSource {
    fun resolveDefault(): Int? = null
}
