/*
 * Applies inquiry results to CashInViewModel. It shows the inquiry spinner while loading, stores
 * the key-value result on success, and on failure reports any attached exception to Crashlytics
 * before posting an error message.
 */
package app.transfer.cashin

import android.view.View
import app.resources3.Result
import app.resources3.ResponseMetadata
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.FlowCollector
import module.libraries.common.model.KeyValueData

class InquiryCollector(private val viewModel: CashInViewModel) : FlowCollector<Result<KeyValueData>> {
    override suspend fun emit(value: Result<KeyValueData>) {
        // Any non-Loading value hides the spinner before the result is published.
        viewModel.inquiryVisibility.value = if (value is Result.Loading) View.VISIBLE else View.GONE


        when(value) {
            is Result.Success -> viewModel.keyValueData.value = value.result
            is Result.Failure -> {
                // Only failures that carry an exception are recorded, and the message is posted
                // either way.
                value.exception?.let { Firebase.crashlytics.recordException(it) }
                viewModel.inquiryMessage.value = ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
            }
            else -> {}
        }



    }
}
