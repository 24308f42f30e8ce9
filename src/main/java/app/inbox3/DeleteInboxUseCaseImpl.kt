/*
 * Passes Params.id to InboxRepository.deleteInbox and returns its Boolean; null params throw a
 * RuntimeException before the repository is called.
 */
package app.inbox3

import app.inbox2.InboxRepository

class DeleteInboxUseCaseImpl(private val repository: InboxRepository) : DeleteInboxUseCase {

    override suspend fun execute(params: Params?): Boolean {
        if (params == null) throw RuntimeException("param DeleteInboxUseCase not available")
        return repository.deleteInbox(params.id)
    }

    data class Params(val id: String)
}
