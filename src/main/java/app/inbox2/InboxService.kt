/*
 * Declares suspending inbox calls for paged listing, detail lookup by string ID, status updates,
 * unread lookup and deletion.
 */
package app.inbox2

import app.inbox.InboxDataModel
import app.inbox.InboxDetailModel
import app.inbox.UnreadInboxModel
import module.domain.inbox.data.request.UpdateInboxStatusRequest

interface InboxService {

    suspend fun getInboxDetail(id: String): InboxDetailModel

    /**
     * Status updates and deletions report their outcome as a Boolean.
     */
    suspend fun updateInboxStatus(body: UpdateInboxStatusRequest): Boolean

    suspend fun getInboxList(page: Int, limit: Int): InboxDataModel

    suspend fun getUnreadInbox(): UnreadInboxModel

    suspend fun deleteInbox(id: String): Boolean
}
