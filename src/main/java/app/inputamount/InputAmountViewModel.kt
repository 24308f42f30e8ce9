/*
 * Loads the account balance and creates a purchase inquiry, each by collecting a use-case flow in
 * the inherited `scope`. Every emission drives `loadingState`: it is true only while the result is
 * `Loading`. On success, the inquiry result or the balance goes to its LiveData. On failure, a
 * `ResponseMetadata` is posted to `eventChannel`, tagged with an `AmountSource` name so an
 * observer can tell which of the two requests failed.
 */
package app.inputamount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balance.Balance
import app.balance.usecase.GetRemoteBalanceUseCase
import app.balance.cache.CacheBalanceDataStore
import app.base.LoadingEventViewModel
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import app.transaction.usecase.CreateInquiryPurchaseUseCase.CreateInquiryPurchaseParams
import app.transaction.usecase.InquiryPurchaseUseCase
import formatting.NumberParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.libraries.common.model.KeyValueData

class InputAmountViewModel(
    private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    private val createInquiryPurchaseUseCase: InquiryPurchaseUseCase
) : LoadingEventViewModel() {

    /**
     * The constant's `name` is the last argument of every failure `ResponseMetadata`, e.g.
     * "INQUIRY", so one event stream can carry errors from both requests.
     */
    enum class AmountSource {
        BALANCE, INQUIRY
    }

    private val balanceMutableLiveData = MutableLiveData<Balance>()
    val balanceLiveData: LiveData<Balance> = balanceMutableLiveData

    private val inquiryResultMutable = ConsumableLiveData<KeyValueData>()
    val inquiryResultLiveData: LiveData<KeyValueData> = inquiryResultMutable

    fun createInquiryPurchase(
        shortCode: String,
        amount: String,
        note: String
    ) {
        scope.launch {
            val params = CreateInquiryPurchaseParams(shortCode, amount, note)
            createInquiryPurchaseUseCase(params).collect {
                // Success and Failure both set this to false, so the spinner is cleared whichever
                // way the call ends.
                loadingState.value = it is Result.Loading

                if (it is Result.Success) {
                    inquiryResultMutable.value = it.result
                } else if (it is Result.Failure) {
                    // A null message or data becomes an empty string, so the metadata never
                    // carries nulls.
                    eventChannel.value = ResponseMetadata(
                        it.errorCode,
                        it.message ?: "",
                        it.data ?: "",
                        AmountSource.INQUIRY.name
                    )
                }
            }
        }
    }

    fun fetchBalance() {
        scope.launch {
            getRemoteBalanceUseCase.invokeAsFlow().collect { res ->
                loadingState.value = res is Result.Loading

                if (res is Result.Success) {
                    val balance = res.result
                    // Both amounts are converted to Long and re-rendered by
                    // `NumberParser.formatLong`, so the cached `Balance` holds display-formatted
                    // text rather than the raw values.
                    val newBalance = Balance(
                        NumberParser.formatLong(balance.depositBalance.toLong()),
                        NumberParser.formatLong(balance.purchaseBalance.toLong())
                    )
                    cacheBalanceDataStore.saveBalance(newBalance)

                    // The LiveData is fed from the cache read-back rather than from `newBalance`,
                    // so observers see what the store holds; if `getBalance` returns null, nothing
                    // is posted.
                    val savedBalance = cacheBalanceDataStore.getBalance()

                    if (savedBalance != null) {
                        // Setting `LiveData.value` must happen on the main thread, so this
                        // assignment is switched to `Dispatchers.Main`.
                        withContext(Dispatchers.Main) {
                            balanceMutableLiveData.value = savedBalance
                        }
                    }
                } else if (res is Result.Failure) {
                    // On failure the shown balance is blanked with empty strings before the error
                    // event is sent.
                    balanceMutableLiveData.value = Balance("", "")
                    eventChannel.value = ResponseMetadata(
                        res.errorCode,
                        res.message ?: "",
                        res.data ?: "",
                        AmountSource.BALANCE.name
                    )
                }
            }
        }
    }

}
