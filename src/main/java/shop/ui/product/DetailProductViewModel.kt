/*
 * Holds the state for a product-editing screen. It exposes locally stored shop items, fetches
 * remote items and copies non-empty results into local storage, and posts an edited list back
 * through a save use case. Names come from the adapter's items, but quantities are read from the
 * RecyclerView's laid-out rows. Rows that are not laid out give no views, so they are skipped or
 * treated as empty. Local inserts, deletes and clears run on Dispatchers.IO in `scope`, while flow
 * results are published through the `result` and `postSuccess` LiveData.
 */
package shop.ui.product

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PosAnalytics
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.event.EventValueMapper
import app.livedata.ConsumableLiveData
import app.pos.usecase.ClearAllProductsUseCase
import app.pos.usecase.DeleteProductCommand
import app.pos.usecase.FetchShopItems
import app.pos.usecase.FetchShopItemsUseCase
import app.pos.usecase.InsertProductCommand
import app.pos.usecase.SaveAllShopItemsCommand
import app.pos.usecase.SaveShopItems
import app.pos.usecase.SaveShopItemsUseCase
import app.pos.usecase.ShopItemStore
import app.resources3.Result
import app.resources3.ResponseMetadata
import id.branero.mila.pos.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.libraries.common.widget.field.MilaWidgetField
import shop.data.ShopItem

class DetailProductViewModel(
    private val getShopItemsUseCase: ShopItemStore,
    private val deleteShopItemUseCase: DeleteProductCommand,
    private val addShopItemUseCase: InsertProductCommand,
    private val clearSaveAllShopItemUseCase: SaveAllShopItemsCommand,
    private val postShopItemsUseCase: SaveShopItems,
    private val clearAllShopItemUseCase: ClearAllProductsUseCase,
    private val fetchShopItemsUseCase: FetchShopItems,
    private val posAnalytics: PosAnalytics
) : LoadingViewModel() {

    /**
     * Both collectors write their failures here, replacing a null message or data with an empty
     * string.
     */
    private val mutableResult = ConsumableLiveData<ResponseMetadata>()
    val result: LiveData<ResponseMetadata> = mutableResult

    /**
     * Starts at false so observers read a defined value before any post completes.
     */
    private val mutablePostSuccess = MutableLiveData<Boolean>().apply { value = false }
    val postSuccess: LiveData<Boolean> = mutablePostSuccess

    /**
     * Becomes true only when a fetch returns a non-empty list, and nothing in this class sets it
     * back to false.
     */
    var hasItems: Boolean = false

    init {
        observeAllShopItems()
    }

    fun observeAllShopItems(): LiveData<List<ShopItem>> = getShopItemsUseCase.getAll()

    /**
     * Each call starts a new collection: a non-empty success is saved locally, an empty one
     * changes nothing, and a failure goes to result.
     */
    fun getShopItems(numberId: String) {
        scope.launch {
            fetchShopItemsUseCase.invoke(FetchShopItemsUseCase.Params(numberId))
                .collect(ShopItemsFlowCollector())
        }
    }

    fun postShopItems(numberId: String, items: List<ShopItem>) {
        // Labels are built before launching; an item named Tea with qty 2 gives "{Tea , 2}". They
        // are tracked only after a successful post.
        val itemsAttr: ArrayList<String> = arrayListOf()
        items.forEach {
            itemsAttr.add("{${it.name} , ${it.qty}}")
        }
        scope.launch {
            postShopItemsUseCase.invoke(SaveShopItemsUseCase.Params(numberId, items))
                .collect(PostShopItemsFlowCollector(itemsAttr))
        }
    }

    fun updateQuantities(rvProducts: RecyclerView, adapter: ShopProductAdapter) {
        try {
            // Rows are looked up by adapter position, and rows that are not laid out are skipped.
            // A non-numeric quantity throws, and the rows after it are not updated.
            adapter.items.mapIndexed { index, shopItem ->
                rvProducts.layoutManager?.findViewByPosition(index)?.run {
                    // A row with no et_qty field, or a blank one, keeps its stored quantity.
                    findViewById<MilaWidgetField>(R.id.et_qty).takeIf {
                        it != null && !it.text.isBlank()
                    }?.run {
                        val item = ShopItem(
                            idProduct = shopItem.idProduct,
                            name = shopItem.name,
                            qty = this.text.toLong()
                        )
                        // Each row launches its own insert on IO, so these writes run as separate
                        // coroutines.
                        updateShopItem(item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
        }
    }

    /**
     * Runs on IO and returns at once, so callers cannot tell when the clear has finished.
     */
    fun clearShopItem() {
        scope.launch(Dispatchers.IO) { clearAllShopItemUseCase.clearAll() }
    }

    fun deleteShopItem(id: Long) {
        scope.launch(Dispatchers.IO) {
            deleteShopItemUseCase.deleteProduct(id)
        }
    }

    private fun updateShopItem(item: ShopItem) {
        scope.launch(Dispatchers.IO) { addShopItemUseCase.insertProduct(item.idProduct, item.name, item.qty) }
    }

    /**
     * Returns the items rebuilt with view quantities, plus whether every row had a non-blank name
     * and quantity. A row that is not laid out has null fields, which isNullOrBlank treats as
     * blank. That row is marked invalid with no error shown, and it gets qty 0.
     */
    fun validateShopItems(
        rvProducts: RecyclerView,
        adapter: ShopProductAdapter,
        context: Context
    ): Pair<List<ShopItem>, Boolean> {
        val list = mutableListOf<ShopItem>()
        var validated = true
        try {
            adapter.items.mapIndexed { index, shopItem ->
                val layout = rvProducts.layoutManager?.findViewByPosition(index)
                val etProduct = layout?.findViewById<MilaWidgetField>(R.id.et_product)
                val etQty = layout?.findViewById<MilaWidgetField>(R.id.et_qty)
                var qty = 0L
                //check if field name is empty
                if (etProduct?.text.isNullOrBlank()) {
                    etProduct?.setErrorText(context.getString(R.string.mila_pos_error_empty_field))
                    validated = false
                }
                //check if the qty is empty or not
                if (etQty?.text.isNullOrBlank()) {
                    etQty?.setErrorText(context.getString(R.string.mila_pos_error_empty_field))
                    qty = 0L
                    validated = false
                } else {
                    etQty?.text?.let { qty = it.toLong() }
                }
                // The name is taken from the adapter item, not from et_product, so only the
                // quantity reflects what the user typed.
                val item = ShopItem(
                    idProduct = shopItem.idProduct,
                    name = shopItem.name,
                    qty = qty
                )
                list.add(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            //to get the exception crash
            CrashReporter.report(e)
            // A non-numeric quantity makes toLong throw, so the whole result becomes an empty list
            // marked invalid.
            return Pair(emptyList(), false)
        }
        return Pair(list, validated)
    }

    private inner class ShopItemsFlowCollector : FlowCollector<Result<List<ShopItem>>> {
        override suspend fun emit(value: Result<List<ShopItem>>) {
            when (value) {
                is Result.Success -> withContext(Dispatchers.IO) {
                    // An empty success neither sets hasItems nor touches the local store.
                    if (value.result.isNotEmpty()) {
                        hasItems = true
                        clearSaveAllShopItemUseCase.saveAll(value.result)
                    }
                }
                is Result.Failure -> mutableResult.value = ResponseMetadata(
                    value.errorCode, value.message ?: "", value.data ?: ""
                )
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Receives the labels captured when postShopItems was called, not the items as they are when
     * the post finishes.
     */
    private inner class PostShopItemsFlowCollector(itemsAttr: ArrayList<String>) : FlowCollector<Result<Boolean>> {
        private val items: ArrayList<String> = itemsAttr
        override suspend fun emit(value: Result<Boolean>) {
            when (value) {
                is Result.Success -> {
                    // Removes every double quote from the mapped value before it is sent to
                    // analytics.
                    posAnalytics.track(Regex("\"")
                        .replace(EventValueMapper.toEventValue(items), ""))
                    // A success can carry false, and that false is published unchanged; tracking
                    // has already happened either way.
                    mutablePostSuccess.value = value.result
                }
                is Result.Failure -> mutableResult.value = ResponseMetadata(
                    value.errorCode, value.message ?: "", value.data ?: ""
                )
                is Result.Loading -> Unit
            }
        }
    }
}
