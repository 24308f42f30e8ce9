/*
 * Callback contract for a primary action, a secondary action and closing.
 */
package app.header

interface ActionListener {

    fun onPrimaryClick()

    fun onSecondaryClick()

    fun onClose()

}
