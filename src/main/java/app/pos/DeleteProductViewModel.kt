/*
 * Drives the delete-product screen. It loads products through getProductsUseCase, deletes them
 * through deleteProductUseCase, and exposes the outcomes as LiveData. Both operations launch on
 * scope and collect the use case's Result flow, ignoring Loading emissions. A failure from either
 * call becomes a ResponseMetadata on products, with a missing message or data replaced by an empty
 * string. A successful fetch is published on deleteResult, and a successful delete's result on
 * loading.
 */
package app.pos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.pos.usecase.DeleteProductUseCase
import app.pos.usecase.DeleteProductUseCaseApi
import app.pos.usecase.GetProducts
import app.pos.usecase.GetProductsUseCase
import app.resources3.ResponseMetadata
import app.resources3.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.analytics.PosAnalytics
import shop.data.DataProduct

class DeleteProductViewModel(
    private val getProductsUseCase: GetProducts,
    private val deleteProductUseCase: DeleteProductUseCaseApi,
    private val posAnalytics: PosAnalytics

) :
    LoadingViewModel() {

    // Runs before the live data fields below are initialized
    init {
        // An empty query starts the first product load as soon as the view model is built.
        getProduct("")
    }

    private val productsMutable = ConsumableLiveData<ResponseMetadata>()
    private val deleteResultMutable = MutableLiveData<DataProduct>()
    private val loadingMutable = MutableLiveData<Boolean>()

    val products: LiveData<ResponseMetadata> = productsMutable
    val deleteResult: LiveData<DataProduct> = deleteResultMutable
    val loading: LiveData<Boolean> = loadingMutable

    fun deleteProduct(productId: Long, productName: String) {
        scope.launch {
            // Params carries only the id; productName is used solely for analytics.
            deleteProductUseCase.invoke(DeleteProductUseCase.Params(productId)).collect {
                when (it) {
                    is Result.Success -> {
                        loadingMutable.value = it.result
                        // Only an exact true records the deletion in analytics; any other result
                        // skips tracking but is still posted to loading.
                        if (it.result == true) posAnalytics.trackDeleteProduct(productName, productId)
                    }
                    is Result.Failure -> productsMutable.value = ResponseMetadata(
                        it.errorCode,
                        it.message ?: "",
                        it.data ?: ""
                    )
                    is Result.Loading -> Unit
                }
            }
        }
    }

    fun getProduct(query: String) {
        scope.launch {
            // Besides the query, the request always passes the fixed arguments 1000 and 1.
            getProductsUseCase.invoke(GetProductsUseCase.Params(query,1000,1)).collect {
                when (it) {
                    is Result.Success -> {
                        deleteResultMutable.value = it.result
                    }
                    is Result.Failure -> productsMutable.value = ResponseMetadata(
                        it.errorCode,
                        it.message ?: "",
                        it.data ?: ""
                    )
                    is Result.Loading -> Unit
                }
            }
        }
    }
}
