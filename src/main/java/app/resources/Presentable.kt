/*
 * Single-method contract for anything that can be shown, such as snackbars.
 */
package app.resources

interface Presentable {
    fun present()
}
