package feature.inbox.inboxlist

/** The request an inbox list error came from (ResponseMetadata.type), so the screen can pick its handling or retry. */
enum class InboxListAction {
    LOAD_INBOX_LIST, LOAD_INBOX_NEXT_PAGE, DELETE_INBOX, UPDATE_READ_STATUS
}
