/*
 * Returns InboxRepository.getUnreadInbox directly; its params are Unit, so null is accepted.
 */
package app.inbox3

import app.inbox.UnreadInboxModel
import app.inbox2.InboxRepository

class FetchUnreadInboxUseCaseImpl(private val repository: InboxRepository) : FetchUnreadInboxUseCase {

    override suspend fun execute(params: Unit?): UnreadInboxModel = repository.getUnreadInbox()
}
