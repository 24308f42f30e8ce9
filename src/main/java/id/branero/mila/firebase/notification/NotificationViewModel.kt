/*
 * Supplies the feature lookup used by the messaging service and refreshes cached balances.
 * getRemoteBalance collects the remote balance flow in the view model's scope. For each successful
 * result it formats both amounts and stores them in the balance data store.
 */
package id.branero.mila.firebase.notification

import androidx.lifecycle.LifecycleObserver
import app.balance.cache.CacheBalanceDataStore
import app.resources3.Result
import app.features.FeatureManager
import app.features.FeatureViewModel
import formatting.NumberParser
import kotlinx.coroutines.launch
import app.balance.Balance
import org.koin.core.component.KoinComponent
import app.balance.usecase.GetRemoteBalanceUseCase

class NotificationViewModel(
    private val getRemoteBalanceUseCase: GetRemoteBalanceUseCase,
    private val cacheBalanceDataStore: CacheBalanceDataStore,
    private val featureManager: FeatureManager
) : FeatureViewModel(featureManager), KoinComponent, LifecycleObserver {

    fun getRemoteBalance() {
        scope.launch {
            getRemoteBalanceUseCase()
                .collect {
                    // Non-success results are skipped, leaving the previously cached values in
                    // place.
                    if (it is Result.Success) {
                        val model = Balance(
                            depositBalance = NumberParser.formatLong(it.result.depositBalance.toLong()),
                            purchaseBalance = NumberParser.formatLong(it.result.purchaseBalance.toLong())
                        )
                        // Deposit is saved before purchase, and each successful emission
                        // overwrites both cached values.
                        cacheBalanceDataStore.saveDeposit(model.depositBalance)
                        cacheBalanceDataStore.savePurchase(model.purchaseBalance)
                    }
                }
        }
    }

}
