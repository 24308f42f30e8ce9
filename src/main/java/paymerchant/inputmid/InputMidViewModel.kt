/*
 * Drives the merchant ID input screen: it loads payment info, transaction history and a coachmark
 * flag, and extracts merchant data from an entered code. Each fetch collects a Result flow in
 * viewModelScope. A Loading result turns a loading flag on, Success is published to that fetch's
 * LiveData, and Failure becomes a ResponseMetadata on the shared eventChannel, tagged with a
 * RequestType. The coachmark flag is read from and saved to local storage, and each save also
 * sends the new value to the server.
 */
package paymerchant.inputmid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingEventViewModel
import app.flagging.FlaggingModel
import app.livedata.ConsumableLiveData
import app.payment.usecase.GetInfoUseCaseImpl.Params as GetInfoParams
import app.payment.usecase.GetInfoUseCase
import app.qr.InfoModel
import app.flagging2.UpdateFlagUseCaseImpl.Params as UpdateFlagParams
import app.flagging2.UpdateFlagUseCase
import module.domain.flag.UpdateFlagRequest
import app.paymerchant.usecase.PpobRepository
import app.paymerchant.usecase.PpobRequest
import app.paymerchant.usecase.ExtractMerchantRequest
import app.paymerchant.usecase.HistoryTransactionRequest
import app.resources3.Result
import app.resources3.ResponseMetadata
import flag.usecase.GetFlagUseCase
import flag.usecase.SaveFlagUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.domain.paymerchant.domain.model.HistoryTransactionData

class InputMidViewModel (
    private val extractByMIDUseCase: PpobRepository,
    private val getInfoUseCase: GetInfoUseCase,
    private val insertLocalFlagUseCase : SaveFlagUseCase,
    private val updateRemoteFlagUseCase: UpdateFlagUseCase,
    private val getLocalFlagByKeyUseCase: GetFlagUseCase,
    private val getHistoryTransactionUseCase: PpobRequest
) : LoadingEventViewModel() {

    /** product type used when fetching the payment info */
    private val productType = "bayar_v2"

    private val _paymentInfo = ConsumableLiveData<InfoModel>()
    val paymentInfo: LiveData<InfoModel> = _paymentInfo

    private val _extractMerchantData = ConsumableLiveData<ExtractMerchantData>()
    val extractMerchantData: LiveData<ExtractMerchantData> = _extractMerchantData

    private val _coachmarkFlag = ConsumableLiveData<Boolean>()
    val coachmarkFlag: LiveData<Boolean>
        get() = _coachmarkFlag

    /**
     * History is kept in a plain MutableLiveData, so the latest list is still delivered to any
     * observer that subscribes later.
     */
    private val _historyTransactions = MutableLiveData<List<HistoryTransactionData>>()
    val historyTransactions: LiveData<List<HistoryTransactionData>>
        get() = _historyTransactions

    /**
     * Kept apart from the base loadingState, so loading history never touches the loading flag
     * that the other fetches drive.
     */
    private val _loadingHistory = ConsumableLiveData<Boolean>()
    val loadingHistory: LiveData<Boolean>
        get() = _loadingHistory

    fun fetchCoachmarkFlag() {
        // Reads the flag off the main thread, then switches to Main, because a LiveData value must
        // be set on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val flagModel = getLocalFlagByKeyUseCase.getFlag(keyCoachmark)
            withContext(Dispatchers.Main) {
                // When no flag is stored, flagModel is null, so observers receive null rather than
                // false.
                _coachmarkFlag.value = flagModel?.value
            }
        }
    }

    fun fetchHistoryTransaction() {
        viewModelScope.launch {
            val params = HistoryTransactionRequest("26")
            getHistoryTransactionUseCase.invoke(params).collect{ result ->
                _loadingHistory.value = result is Result.Loading
                when (result){
                    is Result.Success -> {_historyTransactions.value = result.result}
                    is Result.Failure -> { eventChannel.value = ResponseMetadata(result.errorCode, result.message?:"", result.data?:"",
                        RequestType.FETCH_HISTORY_TRANSACTION.toString()
                    )
                    }
                    else -> {}
                }
            }
        }
    }

    fun fetchPaymentInfo() {
        viewModelScope.launch {
            val getInfoParams = GetInfoParams(productType)
            // Each emission goes through the same Loading, Success and Failure handling as
            // fetchHistoryTransaction, but it drives the base loadingState.
            getInfoUseCase.invoke(getInfoParams).collect { result ->
                loadingState.value = result is Result.Loading
                when (result) {
                    is Result.Success -> {
                        _paymentInfo.value = result.result
                    }
                    is Result.Failure -> {
                        eventChannel.value = ResponseMetadata(
                            result.errorCode,
                            result.message ?: "",
                            result.data ?: "",
                            RequestType.FETCH_PAYMENT_INFO.toString()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    fun insertCoachmarkFlagInDatabase(value: Boolean){
        val localFlagModel = FlaggingModel(
            keyCoachmark,
            value
        )

        // The remote update is launched only after saveFlag returns, so the local value is written
        // before the server is told.
        viewModelScope.launch(Dispatchers.IO) {
            insertLocalFlagUseCase.saveFlag(localFlagModel)

            /** update flag value at server */
            updateCoachmarkFlagInServer(localFlagModel)
        }
    }

    fun extractMerchantData(merchantCode: String?) {
        viewModelScope.launch {
            // A null merchant code is sent as an empty string instead of skipping the request.
            val params = ExtractMerchantRequest(merchantCode ?: "")
            extractByMIDUseCase.invoke(params).collect { result ->
                loadingState.value = result is Result.Loading
                when (result) {
                    is Result.Success -> {
                        _extractMerchantData.value = result.result
                    }
                    is Result.Failure -> {
                        eventChannel.value = ResponseMetadata(
                            result.errorCode,
                            result.message ?: "",
                            result.data ?: "",
                            RequestType.EXTRACT_MERCHANT_DATA.toString()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun updateCoachmarkFlagInServer(flaggingModel: FlaggingModel) {
        val updateFlagRequest = UpdateFlagRequest(flaggingModel.key, flaggingModel.value)
        val params = UpdateFlagParams(updateFlagRequest)

        viewModelScope.launch(Dispatchers.IO) {
            // The empty collect only runs the flow so the request is made; every emitted result,
            // failures included, is dropped and the screen is not notified.
            updateRemoteFlagUseCase.invoke(params).collect { }
        }
    }

    companion object {
        /** for coachmark flagging - key to retrieve specific flag value from localdb */
        private const val keyCoachmark = "MILA_PAYMERCHANT_MENU_COACHMARK"
    }

}
