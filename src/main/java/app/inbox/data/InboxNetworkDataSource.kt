/*
 * Implements InboxService by forwarding each call to InboxApi and converting the response's data
 * payload into the app's inbox models. The fetch calls return those mapped models, while delete
 * and status update report success only as a Boolean.
 */
package app.inbox.data

import app.inbox.InboxDataModel
import app.inbox.InboxDetailModel
import app.inbox.UnreadInboxModel
import app.inbox2.InboxService
import module.domain.inbox.data.request.UpdateInboxStatusRequest
import module.domain.inbox.data.response.toInboxDataModel
import module.domain.inbox.data.response.toInboxDetailModel
import module.domain.inbox.data.response.toUnreadInboxModel
import module.domain.inbox.datasource.remote.InboxApi

class InboxNetworkDataSource(
    private val service: InboxApi,
) : InboxService {
    override suspend fun getInboxDetail(id: String): InboxDetailModel {
        return service.getInboxDetail(id).data.toInboxDetailModel()
    }

    override suspend fun deleteInbox(id: String): Boolean {
        val response = service.deleteInbox(id)
        // True only when the response status is exactly "00"; any other status gives false rather
        // than an exception.
        return response.status == "00"
    }

    override suspend fun getInboxList(page: Int, limit: Int): InboxDataModel {
        return service.getInboxList(page, limit).data.toInboxDataModel()
    }

    override suspend fun getUnreadInbox(): UnreadInboxModel {
        return service.getUnreadInbox().data.toUnreadInboxModel()
    }

    override suspend fun updateInboxStatus(body: UpdateInboxStatusRequest): Boolean {
        val response = service.updateInboxStatus(body)
        // Uses the same check as deleteInbox: only a status of "00" counts as success.
        return response.status == "00"
    }

}
