/*
 * Holds inbox detail state: fetchInboxById collects the use case flow in the view model scope
 * through InboxDetailCollector, which writes these LiveData fields, and the UI observes inbox plus
 * the base class's loading and event state.
 */
package app.inboxdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingEventViewModel
import app.inbox.InboxDetailModel
import app.inbox3.FetchInboxDetailUseCase
import app.inbox3.FetchInboxDetailUseCaseImpl
import kotlinx.coroutines.launch

class InboxDetailViewModel(
    private val fetchInboxByIdUseCase: FetchInboxDetailUseCase
) : LoadingEventViewModel() {
    internal val mutableLiveData = MutableLiveData<InboxDetailModel>()
    internal val inboxState get() = eventChannel
    internal val loadingLiveData get() = loadingState
    val inbox: LiveData<InboxDetailModel> = mutableLiveData

    fun fetchInboxById(id: String) {
        // Each call starts a separate collection, so overlapping calls can each write the same
        // LiveData.
        scope.launch {
            fetchInboxByIdUseCase.invoke(FetchInboxDetailUseCaseImpl.Params(id))
                .collect(InboxDetailCollector(this@InboxDetailViewModel))
        }
    }
}
