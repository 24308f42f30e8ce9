package app.logging

/**
 * Untagged log calls, written through app.util.Logger under one tag.
 */
object Logger {

    private const val TAG = "Mila"

    fun log(message: String) = app.util.Logger.debug(TAG, message)

    fun e(message: String) = app.util.Logger.error(TAG, message)
}
