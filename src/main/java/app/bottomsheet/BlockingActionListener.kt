/*
 * Receives primary, secondary and back-press actions from a blocking sheet.
 */
package app.bottomsheet

interface BlockingActionListener {

    fun onPrimaryAction()

    fun onBackPressed()

    fun onSecondaryAction()

}
