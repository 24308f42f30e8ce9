/*
 * Keeps a notice's state and applies each incoming NoticeAction to it. Every branch calls
 * updateState with a copy that replaces exactly one field and leaves the rest unchanged.
 */
package app.delivery.form

import notice.NoticeAction
import notice.NoticeState
import viewmodel.StateEventViewModel

class DeliveryFormViewModel :
    StateEventViewModel<NoticeAction, NoticeState>(NoticeState()) {

    /**
     * currentState is not read; each branch copies from the receiver inside the updateState lambda
     * instead.
     */
    override suspend fun reduce(currentState: NoticeState, event: NoticeAction) {
        when (event) {
            is NoticeAction.SetNoticeTitle -> updateState { copy(title = event.title) }
            is NoticeAction.SetNoticeDescription -> updateState { copy(description = event.description) }
            is NoticeAction.SetNoticeCloseable -> updateState { copy(isCloseable = event.isCloseable) }
            is NoticeAction.SetNoticeImage -> updateState { copy(noticeImage = event.image) }
            is NoticeAction.SetPagination -> updateState { copy(pagination = event.pagination) }
            is NoticeAction.SetAction -> updateState { copy(action = event.action) }
            is NoticeAction.SetCloseAction -> updateState { copy(closeAction = event.closeAction) }
            is NoticeAction.GoNextPage -> updateState { copy(currentIndex = event.currentIndex) }
        }
    }

}
