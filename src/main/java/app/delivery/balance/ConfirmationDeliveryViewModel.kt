/*
 * Fetches the remote balance, formats both amounts, saves them to the balance cache, then
 * publishes whatever the cache returns through balance. Each result emitted by the use case's flow
 * is handled in order. Failures are reported and sent out on the inherited event channel instead
 * of updating the balance.
 */
package app.delivery.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balance.Balance
import app.balance.cache.CacheBalanceDataStore
import app.base.LoadingEventViewModel
import app.crash.CrashReporter
import app.resources3.Result
import app.resources3.ResponseMetadata
import formatting.NumberParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model2.ErrorKind
import app.balance.usecase.GetRemoteBalanceUseCase

class ConfirmationDeliveryViewModel(
    getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    cacheBalanceDataStore: CacheBalanceDataStore
) : LoadingEventViewModel() {

    private val balanceUseCase = getRemoteBalanceUseCase
    private val cacheDataStore = cacheBalanceDataStore

    private val mutableBalance = MutableLiveData<Balance>()
    val balance: LiveData<Balance> = mutableBalance

    fun fetchBalance() {
        scope.launch {
            balanceUseCase.invokeAsFlow().collect { result ->
                when (result) {
                    is Result.Failure -> {
                        // Only failures that carry an exception reach the crash reporter, but
                        // every failure still emits an event.
                        result.exception?.let { CrashReporter.report(it) }
                        // Null message and data become empty strings, and the event is tagged with
                        // the BALANCE error kind name.
                        eventChannel.setValue(
                            ResponseMetadata(
                                result.errorCode,
                                result.message.orEmpty(),
                                result.`data`.orEmpty(),
                                ErrorKind.BALANCE.name
                            )
                        )
                    }
                    is Result.Success -> {
                        val response = result.result

                        // Both amounts are converted with toLong before formatting, and the new
                        // balance holds the formatted values.
                        val newBalance = Balance(
                            NumberParser.formatLong(response.depositBalance.toLong()),
                            NumberParser.formatLong(response.purchaseBalance.toLong())
                        )

                        cacheDataStore.saveBalance(newBalance)

                        // Observers receive the value read back from the cache, not newBalance. If
                        // the cache returns null, this result publishes nothing and collection
                        // continues.
                        val cacheBalance = cacheDataStore.getBalance() ?: return@collect
                        // LiveData.setValue must run on the main thread, so this step switches to
                        // Dispatchers.Main.
                        withContext(Dispatchers.Main) {
                            mutableBalance.setValue(cacheBalance)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
