/*
 * Loads a transaction's share detail by transaction id or by invoice number by collecting a
 * use-case flow in the view model's scope. Success goes to historyDetail and failure goes to
 * shareDetail as error metadata. Only the invoice path drives the inherited loading state.
 */
package app.sharereceipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.history.usecase.GetShareDetailHistoryTrxByInvoiceUseCase
import app.history.usecase.GetShareDetailHistoryTrxUseCase
import app.resources3.ResponseMetadata
import app.resources3.Result
import merchant.cache.CacheMerchantInfoDataStore
import module.libraries.common.model.KeyValueData
import kotlinx.coroutines.launch

class ShareReceiptViewModel(
    private val getShareDetailHistoryTrxUseCase: GetShareDetailHistoryTrxUseCase,
    private val getShareDetailHistoryTrxByInvoiceUseCase: GetShareDetailHistoryTrxByInvoiceUseCase,
    private val cacheMerchantInfoDataStore: CacheMerchantInfoDataStore,
) : LoadingViewModel() {

    /**
     * Written only on Failure, with the error code; null data or message becomes an empty string.
     */
    private val mutableShareDetail = MutableLiveData<ResponseMetadata>()
    val shareDetail: LiveData<ResponseMetadata> get() = mutableShareDetail

    /**
     * Written on each Success, so the last success emitted wins.
     */
    private val mutableHistoryDetail = MutableLiveData<KeyValueData>()
    val historyDetail: LiveData<KeyValueData> get() = mutableHistoryDetail

    suspend fun getMerchantName(): String = cacheMerchantInfoDataStore.getMerchantName()


    /**
     * A null trxId launches a coroutine that does nothing. Results that are neither Success nor
     * Failure are ignored, and loadingState is never touched here.
     */
    fun getShareDetailTrx(trxId: String?) {
        scope.launch {
            trxId?.let { id ->
                getShareDetailHistoryTrxUseCase.invokeAsFlow(GetShareDetailHistoryTrxUseCase.Params(id))
                    .collect { result ->
                        if (result is app.resources3.Result.Success) {
                            // Assigning value directly, instead of posting it, needs this
                            // collection to run on the main thread.
                            mutableHistoryDetail.value = result.result
                        } else if (result is app.resources3.Result.Failure) {
                            mutableShareDetail.value = ResponseMetadata(
                                data = result.data ?: "",
                                status = result.errorCode,
                                message = result.message ?: ""
                            )
                        }
                    }
            }
        }
    }

    fun getShareDetailTrxByInvoice(invoiceNo: String?) {
        scope.launch {
            // Every emission resets loadingState: it is true for Loading and false otherwise, so
            // Success or Failure also clears it.
            invoiceNo?.let { id ->
                getShareDetailHistoryTrxByInvoiceUseCase.invokeAsFlow(GetShareDetailHistoryTrxByInvoiceUseCase.Params(id))
                    .collect { result ->
                        loadingState.value = result == app.resources3.Result.Loading
                        if (result is app.resources3.Result.Success) {
                            mutableHistoryDetail.value = result.result
                        } else if (result is app.resources3.Result.Failure) {
                            mutableShareDetail.value = ResponseMetadata(
                                data = result.data ?: "",
                                status = result.errorCode,
                                message = result.message ?: ""
                            )
                        }
                    }
            }
        }
    }
}
