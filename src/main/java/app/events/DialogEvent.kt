/*
 * The closed set of event values that EventChannel's flow carries.
 */
package app.events

enum class DialogEvent {
    DISMISS_DIALOG,
    REFRESH_CATALOG,
    LOGOUT
}
