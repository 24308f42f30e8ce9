/*
 * Contract for a form host that can show a message and dismiss itself.
 */
package ui.form.input

interface FormActionListener {
	fun showMessage(message: String)
	fun dismiss()
}
