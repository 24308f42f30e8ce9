package app.sheet.content

/**
 * Receives what the user does on a blocking sheet.
 */
interface SheetContent {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onCloseAction()
    fun onBackPressed()
}
