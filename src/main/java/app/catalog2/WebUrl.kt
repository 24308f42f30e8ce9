package app.catalog2

/**
 * The web page address the server generates for a web-view menu.
 */
data class WebUrl(val url: String)
