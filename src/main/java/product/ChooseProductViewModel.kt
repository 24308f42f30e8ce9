/*
 * Drives a product-picking screen. On creation it loads shop item ids in the background and runs a
 * product search with an empty query. Use-case flows are collected by two inner collectors that
 * push results into LiveData: search successes go to addProductResultData, add successes go to
 * shopItemUpdateData, and failures from either go to productData as ResponseMetadata. Cache
 * updates and shop-item inserts are launched on the IO dispatcher without reporting any result,
 * and only the add flow drives loadingState.
 */
package product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.livedata.ConsumableLiveData
import app.pos.usecase.AddProductUseCase
import app.pos.usecase.AddProductUseCaseApi
import app.pos.usecase.GetProducts
import app.pos.usecase.GetProductsUseCase
import app.pos.usecase.InsertProductCommand
import app.pos.usecase.ShopItemStore
import app.pos.usecase.UpdateProduct
import app.resources3.Result
import app.resources3.ResponseMetadata
import shop.data.DataProduct
import shop.data.Product2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChooseProductViewModel constructor(
    private val getShopItemsUseCase: ShopItemStore,
    private val addProductUseCase: AddProductUseCaseApi,
    private val getProductsUseCase: GetProducts,
    private val updateProductUseCase: UpdateProduct,
    private val addShopItemUseCase: InsertProductCommand
) : LoadingViewModel() {

    @Volatile
    var shopItemIds = listOf<Long>()

    /**
     * Both collectors send their failure metadata here, so search and add errors arrive through
     * the same productData stream.
     */
    private val productSource = ConsumableLiveData<ResponseMetadata>()
    val productData: LiveData<ResponseMetadata> = productSource

    private val shopItemUpdate = MutableLiveData<Product2>()
    val shopItemUpdateData: LiveData<Product2> = shopItemUpdate

    private val addProductResult = MutableLiveData<DataProduct>()
    val addProductResultData: LiveData<DataProduct> = addProductResult

    /**
     * Kotlin runs initializers in declaration order, so the fields above are assigned before
     * both loads start.
     */
    init {
        loadShopItemIds()
        searchProducts("")
    }

    fun searchProducts(query: String) {
        scope.launch {
            getProductsUseCase(GetProductsUseCase.Params(query, 1000, 1))
                .collect(ProductSearchCollector())
        }
    }

    fun loadShopItemIds() = scope.launch(Dispatchers.IO){
            shopItemIds = getShopItemsUseCase.insertAll()
    }

    fun updateShopItemCache(id: Long, shopItemId: Long, name : String) {
        scope.launch(Dispatchers.IO) {
            updateProductUseCase.updateProduct(id, shopItemId, name)
        }
    }

    fun addProduct(productName: String) {
        scope.launch{
            addProductUseCase(AddProductUseCase.Params(productName)).collect(
                ProductAddCollector()
            )
        }
    }

    fun addToShopItem(item: Product2) {
        scope.launch (Dispatchers.IO) {
            addShopItemUseCase.insertProduct(item.id, item.name, 0L)
        }
    }

    private inner class ProductSearchCollector : FlowCollector<Result<DataProduct>> {
        override suspend fun emit(value: Result<DataProduct>) {
            when (value) {
                is Result.Success -> {
                    // A successful search result is published through addProductResultData.
                    addProductResult.value = value.result
                }
                is Result.Failure -> {
                    // A null message or data is replaced with an empty string, so ResponseMetadata
                    // always receives non-null text.
                    productSource.value =
                        ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
                }
                is Result.Loading -> Unit
            }
        }
    }

    private inner class ProductAddCollector : FlowCollector<Result<Product2>> {
        override suspend fun emit(value: Result<Product2>) {
            // Evaluated before the when, so the flag is true only for a Loading emission, and any
            // Success or Failure clears it.
            loadingState.value = value == Result.Loading
            when (value) {
                is Result.Success -> {
                    shopItemUpdate.value = value.result
                }
                is Result.Failure -> {
                    productSource.value =
                        ResponseMetadata(value.errorCode, value.message ?: "", value.data ?: "")
                }
                is Result.Loading -> Unit
            }
        }
    }

}
