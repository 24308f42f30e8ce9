/*
 * One page of inbox items paired with its non-null paging metadata.
 */
package app.inbox

import androidx.annotation.Keep

@Keep
data class InboxDataModel(
    val meta: InboxMetaModel,
    val list: List<InboxItemModel>
)
