/*
 * Backs the screen shown after a transaction finishes. It picks a title string and a toolbar
 * background-and-icon pair from a status code. It also refreshes the cached balances from the
 * remote source. Unknown status codes fall back to the same values as code 100.
 */
package oq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balance.Balance
import app.base.LoadingViewModel
import app.balance.cache.CacheBalanceDataStore
import formatting.NumberParser
import id.branero.mila.transactions.R
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import app.balance.usecase.GetRemoteBalanceUseCase
import app.resources3.Result

class FinishViewModel(
    private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    private val cacheBalanceDataStore: CacheBalanceDataStore
) : LoadingViewModel(), KoinComponent {

    private val toolbarStyleLiveData = MutableLiveData<Pair<Int, Int>>()
    val toolbarStyle: LiveData<Pair<Int, Int>>
        get() = toolbarStyleLiveData

    private val titleResLiveData = MutableLiveData<Int>()
    val titleRes: LiveData<Int>
        get() = titleResLiveData

    /**
     * Nothing is published to observers here. On success, both balances are formatted and written
     * to the cache for other readers. On failure, the stack trace is only printed.
     */
    fun getRemoteBalance() {
        scope.launch {
            getRemoteBalanceUseCase.invokeAsFlow().collect {
                when(it) {
                    is Result.Success -> {
                        // Converts each balance to Long before formatting, so the cache stores
                        // formatted strings rather than raw numbers.
                        val balance = Balance(
                            depositBalance = NumberParser.formatLong(it.result.depositBalance.toLong()),
                            purchaseBalance = NumberParser.formatLong(it.result.purchaseBalance.toLong())
                        )
                        cacheBalanceDataStore.saveDeposit(balance.depositBalance)
                        cacheBalanceDataStore.savePurchase(balance.purchaseBalance)
                    }
                    is Result.Failure -> it.exception?.printStackTrace()
                    else -> {}
                }
            }
        }
    }

    // Status codes: 100 success, 890 pending, 900 failed
    fun updateTitle(status: Int) {
        titleResLiveData.value = when(status) {
            100 -> R.string.mila_transactions_finish_action_finish
            890 -> R.string.mila_transactions_finish_action_check_trx_history
            900 -> R.string.mila_transactions_finish_action_close
            else -> R.string.mila_transactions_finish_action_finish
        }
    }

    fun updateToolbar(status: Int) {
        // The first element of the pair is the toolbar background drawable and the second is the
        // status icon. Any status other than 890 or 900 gets the success pair.
        toolbarStyleLiveData.value = when (status) {
            100 -> Pair(id.branero.mila.R.drawable.bg_toolbar_success, id.branero.mila.R.drawable.ic_common_success)
            890 -> Pair(id.branero.mila.R.drawable.bg_toolbar_pending, id.branero.mila.R.drawable.ic_common_pending)
            900 -> Pair(id.branero.mila.R.drawable.bg_toolbar_failed, id.branero.mila.R.drawable.ic_common_failed)
            else -> Pair(id.branero.mila.R.drawable.bg_toolbar_success, id.branero.mila.R.drawable.ic_common_success)
        }
    }
}
