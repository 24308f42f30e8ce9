/*
 * Three argument-free dialog commands (confirm, cancel and dismiss) as singleton objects.
 */
package dialog.event

sealed class DialogCommand {
    object Confirm : DialogCommand()
    object Cancel : DialogCommand()
    object Dismiss : DialogCommand()
}
