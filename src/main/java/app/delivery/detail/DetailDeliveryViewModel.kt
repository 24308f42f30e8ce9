/*
 * Loads a delivery config and a list of item categories through two use cases and publishes each
 * as LiveData, collecting every use case as a flow of Result values. The config starts loading at
 * construction and loads again on each loadCategoryItems call. A failure in either flow is
 * reported to CrashReporter when it carries an exception, and it is always passed on through
 * eventChannel.
 */
package app.delivery.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingEventViewModel
import app.crash.CrashReporter
import app.delivery.usecase.GetDataConfigUseCase
import app.delivery.usecase.GetDeliveryItemCategoryUseCase
import app.livedata.ConsumableLiveData
import app.resources3.Result
import app.resources3.ResponseMetadata
import delivery.model.DeliveryConfig
import delivery.model.DeliveryItemCategory
import kotlinx.coroutines.launch

class DetailDeliveryViewModel(
        val getDeliveryConfigUseCase: GetDataConfigUseCase,
        val getDeliveryItemCategoryUseCase: GetDeliveryItemCategoryUseCase
) : LoadingEventViewModel() {

    private val _deliveryConfig = MutableLiveData<DeliveryConfig>()
    val config: LiveData<DeliveryConfig> = _deliveryConfig

    private val _categoryItemList = ConsumableLiveData<List<DeliveryItemCategory>>()
    val categoryItems: LiveData<List<DeliveryItemCategory>> = _categoryItemList

    var isBusy = false

    init {
        loadConfig()
    }

    fun loadCategoryItems() {
        loadConfig()
        // loadingState is true only while the latest result is Loading, so either a Success or a
        // Failure clears it.
        scope.launch {
            getDeliveryItemCategoryUseCase.invokeAsFlow().collect {
                loadingState.value = it is Result.Loading
                when (it) {
                    is Result.Success -> _categoryItemList.value = it.result
                    is Result.Failure -> {
                        it.exception?.let { it1 -> CrashReporter.instance.report(it1) }
                        // A null data value becomes an empty string in both the second and third
                        // arguments; errorCode is passed through unchanged.
                        eventChannel.value = ResponseMetadata(it.errorCode, it.data ?: "", it.data
                                ?: "")
                    }
                    else -> {}
                }
            }
        }
    }

    fun loadConfig() {
        scope.launch {
            // Unlike the category load, this does not touch loadingState, so loading the config
            // never shows as busy.
            getDeliveryConfigUseCase.invokeAsFlow().collect {
                when (it) {
                    is Result.Success -> _deliveryConfig.value = it.result
                    is Result.Failure -> {
                        it.exception?.let { it1 -> CrashReporter.instance.report(it1) }
                        eventChannel.value = ResponseMetadata(it.errorCode, it.data ?: "", it.data
                                ?: "")
                    }
                    else -> {}
                }
            }
        }
    }


}
