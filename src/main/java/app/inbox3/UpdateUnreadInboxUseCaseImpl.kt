/*
 * Wraps Params.id in an UpdateInboxStatusRequest, sends it through
 * InboxRepository.updateInboxStatus and returns its Boolean.
 */
package app.inbox3

import app.inbox2.InboxRepository
import module.domain.inbox.data.request.UpdateInboxStatusRequest

class UpdateUnreadInboxUseCaseImpl(private val repository: InboxRepository) : UpdateUnreadInboxUseCase {

    override suspend fun execute(params: Params?): Boolean {
        // Null params throw a RuntimeException before any request is built.
        if (params == null) throw RuntimeException("param UpdateUnreadInboxUseCase not available")
        return repository.updateInboxStatus(UpdateInboxStatusRequest(params.id))
    }

    data class Params(val id: String)
}
