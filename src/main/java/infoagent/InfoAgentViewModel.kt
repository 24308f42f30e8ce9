/*
 * Loads promo catalog and menu-agent data through two flow-returning use cases and keeps the
 * results in LiveData for the UI to observe. Each fetch method launches on the inherited scope and
 * collects every emitted Result. A success replaces the matching list. A failure becomes
 * ResponseMetadata on one shared error LiveData, so the latest failure from either call is the one
 * held. The two fetches are independent and can be called in any order.
 */
package infoagent

import androidx.lifecycle.MutableLiveData
import app.catalog2.Catalog
import app.catalog2.Menu2
import app.features.FeatureManager
import app.features.FeatureViewModel
import app.livedata.ConsumableLiveData
import app.melsato.usecase.FetchCatalogPromoUseCase
import app.melsato.usecase.FetchMenuAgentUseCase
import app.resources3.Result
import app.resources3.ResponseMetadata
import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoAgentViewModel(
    private val fetchMenuAgentUseCase: FetchMenuAgentUseCase,
    private val fetchPromoCatalogUseCase: FetchCatalogPromoUseCase,
    featureManager: FeatureManager
) : FeatureViewModel(featureManager) {

    /**
     * Shared by both fetch methods for failure details only.
     */
    private val infoAgent = ConsumableLiveData<ResponseMetadata>()
    private val menuAgents = MutableLiveData<List<Menu2>>()
    /**
     * Filled only by fetchCatalog.
     */
    private val catalog = MutableLiveData<List<Catalog>>()

    fun fetchCatalog() {
        scope.launch {
            // Results other than Success or Failure fall into the empty else branch and are
            // ignored.
            fetchPromoCatalogUseCase.invokeAsFlow().collect { result ->
                when (result) {
                    is Result.Success -> catalog.value = result.result
                    is Result.Failure -> {
                        // A null message or data is replaced by an empty value through orEmpty, so
                        // ResponseMetadata always gets non-null arguments.
                        val data = ResponseMetadata(
                            result.errorCode,
                            result.message.orEmpty(),
                            result.data.orEmpty()
                        )
                        // LiveData.value must be set on the main thread, so this assignment is
                        // switched to Dispatchers.Main.
                        withContext(Dispatchers.Main) {
                            this@InfoAgentViewModel.infoAgent.value = data
                        }
                        result.exception?.printStackTrace()
                    }
                    else -> {}
                }
            }
        }
    }

    fun fetchMenuAgent() {
        scope.launch {
            // On success, plus returns a new list with the fixed entry last: three fetched menus
            // give four.
            fetchMenuAgentUseCase.invokeAsFlow().collect { result ->
                when (result) {
                    // A fixed Delivery entry is appended to the fetched menus
                    is Result.Success -> menuAgents.value =
                        result.result.plus(
                            Menu2(
                                101,
                                "Delivery",
                                "Delivery",
                                "Delivery",
                                "https://cdn-dev.example/merchant-onboarding/2020/2/10/merchant_app/87ac9fbf-4bda-11ea-ac9b-7e3a887ed22b.png",
                                "Delivery",
                                true,
                                false,
                                1234,
                                "Delivery",
                                "Delivery",
                                "Delivery"
                            )
                        )
                    is Result.Failure -> {
                        val data = ResponseMetadata(
                            result.errorCode,
                            result.message.orEmpty(),
                            result.data.orEmpty()
                        )
                        withContext(Dispatchers.Main) {
                            this@InfoAgentViewModel.infoAgent.value = data
                        }
                        result.exception?.printStackTrace()

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The upcast gives observers a read-only type.
     */
    fun getMenuAgentsLiveData() = menuAgents as LiveData<List<Menu2>>

    fun getInfoAgentLiveData() = infoAgent as LiveData<ResponseMetadata>
}
