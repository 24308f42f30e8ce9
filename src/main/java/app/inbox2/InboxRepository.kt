package app.inbox2

/**
 * The inbox repository has the same calls as the network service it wraps.
 */
typealias InboxRepository = InboxService
