package app.delivery.form

import notice.NoticeAction
import notice.NoticeState
import viewmodel.StateEventViewModel

class DeliveryFormViewModel :
    StateEventViewModel<NoticeAction, NoticeState>(NoticeState()) {

    /**
     * Each event replaces exactly one field and keeps the rest. currentState is not read;
     * GoNextPage stores the index the event carries rather than incrementing the current one.
     */
    override suspend fun reduce(currentState: NoticeState, event: NoticeAction) {
        when (event) {
            is NoticeAction.SetNoticeTitle ->setState { copy(title = event.title) }
            is NoticeAction.SetNoticeDescription -> setState { copy(description = event.description) }
            is NoticeAction.SetNoticeCloseable -> setState { copy(isCloseable = event.closeable) }
            is NoticeAction.SetNoticeImage -> setState { copy(noticeImage = event.image) }
            is NoticeAction.SetPagination -> setState { copy(pagination = event.pagination) }
            is NoticeAction.SetAction -> setState { copy(action = event.action) }
            is NoticeAction.SetCloseAction -> setState { copy(closeAction = event.closeAction) }
            is NoticeAction.GoNextPage -> setState { copy(currentIndex = event.currentIndex) }
        }
    }

}
