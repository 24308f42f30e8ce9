package ui

/**
 * Hooks for building content and handling errors; errors are ignored by default.
 */
interface ContentHost {
    fun initContent()
    fun onError(errorCode: Int, errorMessage: String) {}
}
