/*
 * Two inbox kinds, notification and list inbox, with no extra data.
 */
package inbox

enum class InboxType {
    NOTIFICATION, LIST_INBOX
}
