/*
 * Single-method callback that receives a name, a code and an optional value.
 */
package callback

fun interface EventListener {
    fun onEvent(name: String, code: Int, value: Any?)
}
