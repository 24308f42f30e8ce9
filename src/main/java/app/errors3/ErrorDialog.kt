package app.errors3

/**
 * Content of an error sheet. Empty fields (and iconRes 0) keep what the error code maps to.
 */
data class ErrorDialog(
    val title: String = "",
    val message: String = "",
    val iconRes: Int = 0,
    val primaryActionLabel: String = "",
    val secondActionLabel: String = ""
)
