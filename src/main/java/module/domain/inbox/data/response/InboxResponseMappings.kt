package module.domain.inbox.data.response

import app.inbox.InboxDataModel
import app.inbox.InboxDetailModel
import app.inbox.InboxMetaModel
import app.inbox.UnreadInboxModel

/**
 * The inbox models are the JSON shapes the server sends (Gson reads them directly);
 * a missing data block becomes an empty page or zero unread messages.
 */
fun InboxDataModel?.toInboxDataModel(): InboxDataModel =
    this ?: InboxDataModel(InboxMetaModel(1, 0, 1, 0, true, true), emptyList())

fun UnreadInboxModel?.toUnreadInboxModel(): UnreadInboxModel = this ?: UnreadInboxModel(0)

/**
 * A detail without data is an error: there is no message to show.
 */
fun InboxDetailModel?.toInboxDetailModel(): InboxDetailModel =
    this ?: throw IllegalStateException("inbox message not found")
