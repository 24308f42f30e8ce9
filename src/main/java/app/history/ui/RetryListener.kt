/*
 * Callback that NoConnectionItem calls when its refresh image is tapped.
 */
package app.history.ui

interface RetryListener {
    fun onRetry()
}
