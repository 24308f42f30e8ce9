/*
 * Lets the user pick a product from a searchable list, or create one from the search text, and
 * then returns to the previous screen. Text typed in the search field goes to
 * ChooseProductViewModel.searchProducts. Results come back through addProductResultData and either
 * fill ProductSelectAdapter or show empty and not-found states. Tapping a row adds the item to the
 * shop items, or replaces the entry for the productId argument, and then navigates back. A
 * confirmed add goes through addProduct and returns through shopItemUpdateData, while
 * showErrorDialog is bound to productData.
 */
package module.feature.pos.ui.chooseproduct

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import app.bottomsheet.DialogResult
import bottomsheet.ErrorDialogState
import cart.CartManager
import ui.cell.ViewCell
import app.confirmation.ValidationDialog
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.pos.R
import id.branero.mila.R as CoreR
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import shop.data.DataProduct
import shop.data.Product2
import module.feature.pos.databinding.FragmentChooseProductBinding
import module.libraries.common.Error
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import product.ChooseProductViewModel
import product.ProductSelectAdapter
import app.navigation.PageNavigator
import productflow.ProductSharedViewModel
import auth.pref.AppSession
import app.source2.TextLabel
import app.ui.ext.setVisibleOrGone

class ChooseProductFragment :
    ActionBaseFragment<FragmentChooseProductBinding, PageNavigator>() {
    private val chooseProductViewModel by viewModel<ChooseProductViewModel>()
    private val productSharedViewModel by sharedViewModel<ProductSharedViewModel>()
    private val appSession: AppSession by inject()
    private val cartManager: CartManager by inject()
    /**
     * Holds the last trimmed search text. It starts empty, so the first search in initializeView
     * asks for "". It is reused when the error dialog repeats the search and when handleGetProduct
     * decides whether to clear the toolbar.
     */
    private var keyword = ""

    /**
     * The first access happens when initializeView sets the recycler adapter. That access also
     * calls loadShopItemIds, so the ids passed later to submitItems are requested once, before any
     * result is shown.
     */
    private val productAdapter by lazy {
        chooseProductViewModel.loadShopItemIds()

        ProductSelectAdapter().apply {
            setItemClickCallback {
                // The clicked name is unmarked in the cart before the item is stored.
                // handleAddProduct marks names as true instead.
                cartManager.updateSelection(it.name, false)

                // A productId of 0 means no product was passed in, so the tapped item is added.
                // Any other id has its cached entry replaced with the tapped item's id and name.
                if (productId == 0L) {
                    chooseProductViewModel.addToShopItem(it)
                } else {
                    chooseProductViewModel.updateShopItemCache(
                        productId,
                        it.id,
                        it.name
                    )
                }

                // Navigation back happens right after the view model call, without waiting for its
                // result.
                requireAction().navigateBack()
            }
        }
    }

    /**
     * Falls back to 0 when there are no arguments or when EXTRA_ID_PRODUCT is absent.
     */
    private val productId by lazy {
        arguments?.getLong(EXTRA_ID_PRODUCT, 0L) ?: 0L
    }

    override fun inflateBinding(container: ViewGroup?): FragmentChooseProductBinding {
        return FragmentChooseProductBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentChooseProductBinding) {
        super.initializeView(binding)
        // Adds a menu label that opens the delete-product screen. handleGetProduct later calls
        // refreshMenu when products exist, and clearToolbar when the list is empty and the keyword
        // is blank.
        updateMenu(
            ViewCell.Label(
                label = TextLabel.LabelText(getString(R.string.mila_history_pos_action_delete)),
                action = {
                    requireAction().navigateToPage(R.id.action_chooseProductFragment_to_deleteProductFragment)
                }
            )
        )
        clearToolbar()

        with(binding) {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = productAdapter
            }

            addProductButton.setOnClickListener {
                // Passes the raw field text, not the trimmed keyword, into the dialog and the add
                // request.
                showAddProductConfirm(searchField.text)
            }

            searchField.setChangeListener {
                keyword = trim()

                // A search runs only when the trimmed text is at least 3 characters long. For
                // example, "ab" falls to the else branch, which resets the search to "" and hides
                // both info layouts, while "abc" searches and shows "abc" as the search title.
                if (!keyword.isBlank() && keyword.length > 2) {
                    chooseProductViewModel.searchProducts(keyword)
                    searchTitle.text = keyword
                    addItemInfoLayout.setVisibleOrGone(
                        !keyword.isBlank()
                    )
                } else {
                    chooseProductViewModel.searchProducts("")
                    addItemInfoLayout.hide()
                    searchNotFoundLayout.hide()
                }
            }

            observeWithCallback(
                chooseProductViewModel.productData to ::showErrorDialog
            )
            observeWithCallback(
                chooseProductViewModel.shopItemUpdateData to ::handleAddProduct
            )
            observeWithCallback(
                chooseProductViewModel.addProductResultData to ::handleGetProduct
            )

            chooseProductViewModel.searchProducts(keyword)

            requireToolbarController().getToolbar().run {
                setNavigationOnClickListener {
                    requireAction().navigateBack()
                }
            }
        }
    }

    override fun updateMenu(menu: ViewCell) {
        super.updateMenu(menu)
    }

    /**
     * Only the primary action sends the query to addProduct. The result arrives through
     * shopItemUpdateData and goes to handleAddProduct.
     */
    private fun showAddProductConfirm(query: String) {
        ValidationDialog.show(
            requireContext(),
            getString(R.string.mila_pos_title_info_add_product),
            getString(R.string.mila_pos_desc_info_add_product, query),
            R.mipmap.il_medium_graphicon_neutral_info
        ).setPrimaryAction(getString(R.string.mila_pos_action_yes_add_product)) {
            chooseProductViewModel.addProduct(query)
        }.setSecondaryAction(getString(R.string.mila_pos_action_cancel_add_product))
            .show()
    }

    private fun showErrorDialog(errorData: Error) {
        // Sends the dialog state, paired with true, to the activity-scoped shared view model
        // instead of showing the dialog here.
        productSharedViewModel.emit(
            Pair(
                ErrorDialogState(errorData.code) { result ->
                    if (result == DialogResult.PRIMARY_ACTION) {
                        when (errorData.code) {
                            "401" -> {
                                // Clearing the session is launched in a coroutine, and the
                                // placeholder opens without waiting for it to finish.
                                lifecycleScope.launch { appSession.clearSession() }
                                activity?.run {
                                    IntentLauncher.openPlaceholder(this)
                                }
                            }
                            "100" -> {
                                activity?.run {
                                    IntentLauncher.openAppStore(this, "com.example.pos")
                                }
                            }
                            "400", "404", "408" -> {
                                // Repeats the current search with the stored keyword.
                                chooseProductViewModel.searchProducts(keyword)
                            }
                            "100006" -> {
                                activity?.run {
                                    IntentLauncher.navigateHome(this)
                                }
                            }
                        }
                    }
                },
                true
            )
        )
    }

    private fun handleAddProduct(item: Product2) {
        cartManager.updateSelection(item.name, true)
        requireAction().navigateBack()
    }

    /**
     * Receives search results from addProductResultData.
     */
    private fun handleGetProduct(data: DataProduct) {
        with(viewBinding) {
            if (data.products.isEmpty()) {
                if (keyword.isBlank()) {
                    clearToolbar()
                }

                recyclerView.hide()

                // The empty-store state appears only when data.product has a blank name as well as
                // an empty list. For example, the query "xyz" with no hits shows the not-found
                // layout, because the field text is not blank.
                if (data.product.name.isBlank()) {
                    showEmptyProductState()
                }

                searchNotFoundLayout.isVisible = !searchField.text.isBlank()
            } else {
                refreshMenu()
                contentState.hide()
                searchNotFoundLayout.hide()
                recyclerView.show()

                // Passes the shop item ids and productId along with the results, so the adapter
                // gets the current selection context for each new list.
                productAdapter.submitItems(
                    data.products,
                    chooseProductViewModel.shopItemIds,
                    productId
                )
            }
        }
    }

    // Empty Product States
    private fun showEmptyProductState() {
        // Shows the content-state view as a full empty-store message with its own background,
        // title, description and image. It also hides the list again for callers that did not hide
        // it first.
        with(viewBinding.contentState) {
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    CoreR.color.white_20
                )
            )
            show()
            setTitle(getString(R.string.mila_pos_no_products_title))
            setDescription(getString(R.string.mila_pos_no_products_desc))
            setImage(R.mipmap.il_medium_inline_empty_store)
        }

        viewBinding.recyclerView.hide()
    }

    companion object {
        const val EXTRA_ID_PRODUCT = "EXTRA_ID_PRODUCT"
    }
}
