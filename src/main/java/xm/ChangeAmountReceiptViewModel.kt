/*
 * Runs two actions for a receipt screen and publishes their outcomes as LiveData. changeAmount
 * sends a receipt number with optional extra amount and fee to the change-amount use case, tracks
 * progress in the inherited loadingState, and reports success through loading or failure through
 * receipt. loadMaxFee fills fee from the fee use case, falling back to local defaults.
 */
package xm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.history.usecase.ChangeAmountUseCase
import app.history.usecase.ChangeAmountUseCaseImpl
import app.history.usecase.GetMaxFeeContract
import app.history4.HistoryFeeModel
import app.resources3.Result
import app.resources3.ResponseMetadata
import kotlinx.coroutines.launch

class ChangeAmountReceiptViewModel(
    val changeAmountUseCase: ChangeAmountUseCase,
    val getHistoryFeeUseCase: GetMaxFeeContract
) : LoadingViewModel() {
    private val receiptMutable = MutableLiveData<ResponseMetadata>()
    val receipt: LiveData<ResponseMetadata> get() = receiptMutable
    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingMutable
    private val feeMutable = MutableLiveData<HistoryFeeModel>()
    val fee: LiveData<HistoryFeeModel> get() = feeMutable

    /**
     * These two values are used only as the fallback fee model in loadMaxFee.
     */
    val maxChangeAmount: Int = 50
    val pageSize: Int = 10

    fun changeAmount(transactionType: Int, addAmount: Long? = null, addFee: Long? = null, receiptNumber: String) {
        scope.launch {
            // Raised before the flow emits; each emission then resets it, so it stays true only
            // while the value is Loading.
            loadingState.value = true
            changeAmountUseCase.invoke(ChangeAmountUseCaseImpl.Params(receiptNumber, addAmount, addFee, transactionType))
                .collect { value ->
                    loadingState.value = value == Result.Loading
                    if (value is Result.Success) {
                        // Success is reported by setting loading to true; receipt is written only
                        // on failure.
                        loadingMutable.value = true
                    } else if (value is Result.Failure) {
                        // Null message or data become empty strings, so a failure receipt never
                        // holds null text.
                        val message = value.message ?: ""
                        val data = value.data ?: ""
                        receiptMutable.value = ResponseMetadata(
                            value.errorCode,
                            message,
                            data
                        )
                    }
                }
        }
    }

    fun loadMaxFee() {
        scope.launch {
            // Any emission that is not Success, including Loading, publishes the defaults 50 and
            // 10, so fee may change several times in one call.
            getHistoryFeeUseCase.invoke()
                .collect { value ->
                    if (value is Result.Success) {
                        feeMutable.value = value.result
                    } else {
                        // Fall back to the local defaults when the fee cannot be loaded
                        feeMutable.value = HistoryFeeModel(
                            maxChangeAmount,
                            pageSize
                        )
                    }
                }
        }
    }
}
