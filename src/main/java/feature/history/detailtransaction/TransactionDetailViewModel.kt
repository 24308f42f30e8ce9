/*
 * Backs a transaction detail screen: it fetches a detail record by receipt number or by invoice
 * id, deletes an expense, and updates an expense amount. Each call launches a coroutine in the
 * base class's scope and collects the use case's flow of Result values. Loading sets a flag,
 * Success fills that action's own LiveData, and Failure pushes a ResponseMetadata into the shared
 * messageEvent. Delete and update drive the local loading flag behind observeLoadingVisibility,
 * while detail fetches drive the base class's loadingState instead.
 */
package feature.history.detailtransaction

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.features.FeatureManager
import app.features.FeatureViewModel
import kotlinx.coroutines.launch
import app.livedata.ConsumableLiveData
import module.domain.history.data.request.UpdateExpenseRequest
import module.libraries.common.model.KeyValueData
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.history.usecase.BooleanResultUseCase
import app.history.usecase.DeleteExpenseUseCase
import app.history.usecase.GetDetailHistoryTrxByInvoiceContract
import app.history.usecase.GetDetailHistoryTrxByInvoiceUseCase
import app.history.usecase.GetDetailHistoryTrxContract
import app.history.usecase.GetDetailHistoryTrxUseCase
import app.history.usecase.UpdateExpenseUseCaseImpl
import app.history.usecase.UpdateExpenseUseCase

class TransactionDetailViewModel(
    private val getDetailHistoryTrxUseCase: GetDetailHistoryTrxContract,
    private val getDetailHistoryTrxByInvoiceUseCase: GetDetailHistoryTrxByInvoiceContract,
    private val updateExpenseUseCase: UpdateExpenseUseCase,
    private val deleteExpenseUseCase: BooleanResultUseCase,
    private val featureManager: FeatureManager
) : FeatureViewModel(featureManager) {

    private val deleteSuccess = MutableLiveData<Boolean>()
    private val updateSuccess = MutableLiveData<Boolean>()
    private val messageEvent = ConsumableLiveData<ResponseMetadata>()
    private val keyValue = MutableLiveData<KeyValueData>()
    /**
     * Read-only view of keyValue, so callers of getDetailData cannot set it.
     */
    private val detailData: LiveData<KeyValueData> = keyValue

    /**
     * Starts false, so observeLoadingVisibility first emits View.GONE before any request runs.
     */
    private val loading = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Observers of getDetailData receive null after this call, until a later fetch succeeds.
     */
    fun clearDetail() {
        keyValue.value = null
    }

    fun observeDeleteSuccess(): LiveData<Boolean> = deleteSuccess

    fun deleteExpense(receiptNumber: String) {
        scope.launch {
            // The flag is true only while the emitted result equals Result.Loading, and the first
            // Success or Failure turns it off again. On success the use case's own Boolean is
            // forwarded, so a false value still reaches observeDeleteSuccess.
            deleteExpenseUseCase(DeleteExpenseUseCase.Params(receiptNumber)).collect { result ->
                loading.value = result == Result.Loading

                when (result) {
                    is Result.Loading -> Unit

                    is Result.Success -> deleteSuccess.value = result.result

                    is Result.Failure -> {
                        // A null message or data becomes an empty string, and errorCode is carried
                        // as status. Every method below maps failures the same way.
                        messageEvent.value = ResponseMetadata(
                            status = result.errorCode,
                            message = result.message ?: "",
                            data = result.data ?: "",
                        )
                    }
                }
            }
        }
    }

    fun getDetailTrx(receiptNumber: String?) {
        scope.launch {
            // A null receipt number makes the coroutine do nothing: the loading flag does not
            // change, and no detail or message is posted.
            receiptNumber?.let {
                getDetailHistoryTrxUseCase(GetDetailHistoryTrxUseCase.Params(it))
                    .collect { result ->
                        // Detail loading is reported through the base view model's loading state
                        loadingState.value = result == Result.Loading
                        when (result) {
                            is Result.Loading -> Unit
                            is Result.Success -> {
                                // Both detail fetches write this same keyValue, so the latest
                                // successful fetch replaces whatever the other lookup stored.
                                keyValue.value = result.result
                            }

                            is Result.Failure -> messageEvent.value =
                                ResponseMetadata(
                                    status = result.errorCode,
                                    message = result.message ?: "",
                                    data = result.data ?: "",
                                )
                        }
                    }
            }
        }
    }

    fun getDetailTrxByInvoice(invoiceId: String?) {
        scope.launch {
            invoiceId?.let {
                // Handles the flow the same way as getDetailTrx, but looks the record up by
                // invoice id.
                getDetailHistoryTrxByInvoiceUseCase(GetDetailHistoryTrxByInvoiceUseCase.Params(it))
                    .collect { result ->
                        loadingState.value = result == Result.Loading
                        when (result) {
                            is Result.Loading -> Unit
                            is Result.Success -> {
                                keyValue.value = result.result
                            }

                            is Result.Failure -> messageEvent.value =
                                ResponseMetadata(
                                    status = result.errorCode,
                                    message = result.message ?: "",
                                    data = result.data ?: "",
                                )
                        }
                    }
            }
        }
    }

    fun getDetailData(): LiveData<KeyValueData> = detailData

    fun observeUpdateSuccess(): LiveData<Boolean> = updateSuccess

    /**
     * Maps true to View.VISIBLE and false to View.GONE. Only delete and update requests change the
     * flag.
     */
    fun observeLoadingVisibility(): LiveData<Int> =
        loading.map { isShowLoading -> if (isShowLoading) View.VISIBLE else View.GONE }

    fun observeMessage(): LiveData<ResponseMetadata> = messageEvent

    fun updateAmountExpense(receiptNumber: String, amount: Long) {
        scope.launch {
            // The request carries only the new amount, and the receipt number travels beside it in
            // the Params.
            val params = UpdateExpenseRequest(amount)
            updateExpenseUseCase(UpdateExpenseUseCaseImpl.Params(params, receiptNumber))
                .collect { result ->
                    loading.value = result == Result.Loading

                    when (result) {
                        is Result.Loading -> Unit

                        is Result.Success -> updateSuccess.value = true

                        is Result.Failure -> {
                            // A failure posts false before the message, so observers of
                            // observeUpdateSuccess see an outcome whether the update succeeds or
                            // fails.
                            updateSuccess.value = false
                            messageEvent.value = ResponseMetadata(
                                status = result.errorCode,
                                message = result.message ?: "",
                                data = result.data ?: "",
                            )
                        }
                    }
                }
        }
    }

}
