/*
 * Serves as the collector that InboxDetailViewModel passes to the detail fetch flow, writing into
 * that view model's internal LiveData.
 */
package app.inboxdetail

import app.inbox.InboxDetailModel
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.flow.FlowCollector

// Forwards each fetch result to the view model's loading, inbox and error state
internal class InboxDetailCollector(
    private val viewModel: InboxDetailViewModel
) : FlowCollector<Result<InboxDetailModel>> {
    override suspend fun emit(value: Result<InboxDetailModel>) {
        // Set for every result before branching, so Success and Failure both turn loading off.
        viewModel.loadingLiveData.setValue(value is Result.Loading)
        when (value) {
            is Result.Success -> {
                viewModel.mutableLiveData.setValue(value.result)
            }

            is Result.Failure -> {
                value.exception?.printStackTrace()
                // A missing message or data becomes an empty string, and errorCode is passed as
                // the status.
                viewModel.inboxState.setValue(
                    ResponseMetadata(
                        status = value.errorCode,
                        message = value.message ?: "",
                        data = value.data ?: "",
                    )
                )
            }

            else -> {}
        }
    }

}
