/*
 * Loads one inbox page, with the page and limit from Params passed unchanged to
 * InboxRepository.getInboxList.
 */
package app.inbox3

import app.inbox.InboxDataModel
import app.inbox2.InboxRepository

class FetchInboxListUseCaseImpl(private val repository: InboxRepository) : FetchInboxListUseCase {

    override suspend fun execute(params: Params?): InboxDataModel {
        // Null params throw a RuntimeException, because there is no default page.
        if (params == null) throw RuntimeException("param FetchInboxListUseCase not available")
        return repository.getInboxList(params.page, params.limit)
    }

    data class Params(val page: Int, val limit: Int)
}
