/*
 * The six kinds of home menu entry, as plain enum constants.
 */
package ppob.menu

enum class HomeMenuItem {
    BALANCE,
    CATALOG,
    PPOB,
    BROWSER,
    WEBVIEW,

    GENERATE_URL
}
