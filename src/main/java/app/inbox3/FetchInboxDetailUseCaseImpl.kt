/*
 * Loads one inbox entry's detail by passing Params.id to InboxRepository.getInboxDetail.
 */
package app.inbox3

import app.inbox.InboxDetailModel
import app.inbox2.InboxRepository

class FetchInboxDetailUseCaseImpl(private val repository: InboxRepository) : FetchInboxDetailUseCase {

    override suspend fun execute(params: Params?): InboxDetailModel {
        // Null params throw a RuntimeException, so the repository is never called without an id.
        if (params == null) throw RuntimeException("param FetchInboxDetailUseCase not available")
        return repository.getInboxDetail(params.id)
    }

    data class Params(val id: String)
}
