/*
 * Navigation callbacks with empty default bodies, overridden only where needed.
 */
package app.pin

interface PinView {
    fun onNavigateToNext() {}
    fun onPinVerified() {}
}
