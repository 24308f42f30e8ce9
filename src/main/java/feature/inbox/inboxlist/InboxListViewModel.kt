/*
 * Each public call launches a coroutine on scope and collects a use case's flow of Result values.
 * Loading sets a progress flag, Success writes LiveData and Failure goes to sendError. List loads
 * drive the base loadingState. Marking read and deleting drive the separate dialogState. The list
 * outlives process death only through savedStateHandle: the screen has to call saveInboxItems
 * itself, and clearState resets both the saved list and the pending selection.
 */
package feature.inbox.inboxlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import android.view.View
import app.base.LoadingEventViewModel
import app.inbox.InboxItemModel
import app.inbox3.DeleteInboxUseCase
import app.inbox3.DeleteInboxUseCaseImpl
import app.inbox3.FetchInboxListUseCase
import app.inbox3.FetchInboxListUseCaseImpl
import app.inbox3.FetchUnreadInboxUseCase
import app.inbox3.UpdateUnreadInboxUseCase
import app.inbox3.UpdateUnreadInboxUseCaseImpl
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import kotlinx.coroutines.launch

/**
 * The inbox list: pages of messages (currentPage is the next page to ask for, hasMore is true once the last
 * page came), the unread count, marking a message read before it opens, and deleting a message.
 * Failures go to events with the action as the type.
 */
class InboxListViewModel(
    private val fetchInboxListUseCase: FetchInboxListUseCase,
    private val fetchUnreadInboxUseCase: FetchUnreadInboxUseCase,
    private val updateUnreadInboxUseCase: UpdateUnreadInboxUseCase,
    private val deleteInboxUseCase: DeleteInboxUseCase,
    private val savedStateHandle: SavedStateHandle,
) : LoadingEventViewModel() {

    private val dialogState = MutableLiveData(false)
    /**
     * The dialog starts hidden: true maps to VISIBLE and false to GONE.
     */
    val loadingDialogVisibility: LiveData<Int> = dialogState.map { if (it) View.VISIBLE else View.GONE }

    private val _inboxItems = ConsumableLiveData<List<InboxItemModel>>()
    val inboxItems: LiveData<List<InboxItemModel>> = _inboxItems

    private val _currentPage = MutableLiveData<Int>()
    val currentPage: LiveData<Int> = _currentPage

    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore

    private val _unreadCount = MutableLiveData<Int>()
    val unreadCount: LiveData<Int> = _unreadCount

    private val _deleteSuccess = ConsumableLiveData<Boolean>()
    val deleteSuccess: LiveData<Boolean> = _deleteSuccess

    private val _selectedInbox = ConsumableLiveData<InboxItemModel?>()
    val selectedInbox: LiveData<InboxItemModel?> = _selectedInbox

    /**
     * Read from savedStateHandle, so after the process is recreated it returns the list last
     * passed to saveInboxItems.
     */
    val savedInboxItems: LiveData<List<InboxItemModel>> = savedStateHandle.getLiveData(KEY_ITEMS)

    fun fetchInboxList(page: Int) {
        // A page of 1 or lower counts as a fresh load and any higher page as a next-page load, so
        // a failure on page 3 is tagged LOAD_INBOX_NEXT_PAGE.
        val action = if (page <= 1) InboxListAction.LOAD_INBOX_LIST else InboxListAction.LOAD_INBOX_NEXT_PAGE
        scope.launch {
            fetchInboxListUseCase(FetchInboxListUseCaseImpl.Params(page, PAGE_SIZE)).collect {
                // Set on every emission, so it is true only while the latest result is Loading.
                loadingState.value = it is Result.Loading
                when (it) {
                    is Result.Success -> {
                        // The next page to request: a response for page 2 sets currentPage to 3.
                        // inboxItems carries only this response's list, not the items already
                        // loaded.
                        _currentPage.value = it.result.meta.page + 1
                        _hasMore.value = it.result.meta.lastPage
                        _inboxItems.value = it.result.list
                    }
                    is Result.Failure -> sendError(it, action)
                    else -> {}
                }
            }
        }
    }

    fun loadLocalUnreadInbox() {
        scope.launch {
            fetchUnreadInboxUseCase().collect {
                if (it is Result.Success) _unreadCount.value = it.result.total
            }
        }
    }

    /** Marks the message read; on success it becomes the selected message, which the screen opens. */
    fun updateUnreadInbox(id: String, item: InboxItemModel?) {
        scope.launch {
            updateUnreadInboxUseCase(UpdateUnreadInboxUseCaseImpl.Params(id)).collect {
                // Uses the dialog flag rather than loadingState, so marking a message read shows
                // the blocking dialog.
                dialogState.value = it is Result.Loading
                // The item is published only when the server answers true; a false result selects
                // nothing.
                when (it) {
                    is Result.Success -> if (it.result) _selectedInbox.value = item
                    is Result.Failure -> sendError(it, InboxListAction.UPDATE_READ_STATUS)
                    else -> {}
                }
            }
        }
    }

    fun deleteInboxById(id: String) {
        scope.launch {
            deleteInboxUseCase(DeleteInboxUseCaseImpl.Params(id)).collect {
                dialogState.value = it is Result.Loading
                // deleteSuccess carries the returned boolean, so false arrives as a delete that
                // did not succeed, not as an error.
                when (it) {
                    is Result.Success -> _deleteSuccess.value = it.result
                    is Result.Failure -> sendError(it, InboxListAction.DELETE_INBOX)
                    else -> {}
                }
            }
        }
    }

    fun saveInboxItems(items: List<InboxItemModel>) {
        // toList() stores a copy, so later changes to the caller's list do not reach the saved
        // state.
        savedStateHandle[KEY_ITEMS] = items.toList()
    }

    /** Forgets the saved items and a pending selection, so a new screen starts clean. */
    fun clearState() {
        savedStateHandle[KEY_ITEMS] = emptyList<InboxItemModel>()
        _selectedInbox.value = null
    }

    private fun sendError(failure: Result.Failure, action: InboxListAction) {
        // The action name becomes the metadata type, for example "DELETE_INBOX". A missing message
        // or data becomes an empty string.
        eventChannel.value = ResponseMetadata(
            status = failure.errorCode,
            message = failure.message.orEmpty(),
            data = failure.data.orEmpty(),
            type = action.toString()
        )
    }

    private companion object {
        /**
         * Every list request asks for 10 items. KEY_ITEMS is the saved-state key of the list.
         */
        const val PAGE_SIZE = 10
        const val KEY_ITEMS = "inbox_items"
    }
}
