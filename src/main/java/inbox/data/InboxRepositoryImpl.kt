/*
 * Implements the inbox repository by forwarding each suspend call to the data source that the
 * holder returns. Arguments, results and the Boolean outcomes of delete and status update come
 * back unchanged.
 */
package inbox.data

import app.inbox.InboxDataModel
import app.inbox.InboxDetailModel
import app.inbox.UnreadInboxModel
import app.inbox.data.DataSourceHolder
import app.inbox2.InboxRepository
import module.domain.inbox.data.request.UpdateInboxStatusRequest

/**
 * The data source is fetched from the holder on each call and not stored.
 */
class InboxRepositoryImpl(private val factory: DataSourceHolder): InboxRepository {
    override suspend fun getInboxDetail(id: String): InboxDetailModel {
        return factory.getDataSource().getInboxDetail(id)
    }

    override suspend fun deleteInbox(id: String): Boolean {
        return factory.getDataSource().deleteInbox(id)
    }

    override suspend fun getInboxList(page: Int, limit: Int): InboxDataModel {
        return factory.getDataSource().getInboxList(page, limit)
    }

    override suspend fun getUnreadInbox(): UnreadInboxModel {
        return factory.getDataSource().getUnreadInbox()
    }

    override suspend fun updateInboxStatus(body: UpdateInboxStatusRequest): Boolean {
        return factory.getDataSource().updateInboxStatus(body)
    }

}
