/*
 * Shows the shop items of one receipt in a list where the user can edit quantities, delete items,
 * add or change items on the choose-product screen, and then save or cancel. Each time the view is
 * built, initializeView wires the list and buttons, asks the view model for the receipt's items
 * once per fragment instance, and observes its item list, errors and save result. Item lists flow
 * from observeAllShopItems into handleGetShopItems, which fills the adapter and updates the empty
 * placeholder. The isChanged flag and the placeholder's visibility decide which branch
 * saveProducts takes. The activity is finished with RESULT_OK after a save, RESULT_CANCELED when
 * there is nothing to save, or result code 2 when the user cancels.
 */
package module.feature.pos.ui.detailproducts

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import bottomsheet.BottomSheetConfig
import app.bottomsheet.DialogResult
import app.confirmation.ValidationDialog
import ui.extensions.hide
import ui.extensions.observe
import ui.extensions.show
import id.branero.mila.R
import id.branero.mila.pos.R as PosR
import app.flags.OptionFlag
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.feature.pos.databinding.FragmentDetailProductsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import shop.ui.product.DetailProductViewModel
import shop.ui.product.ShopProductAdapter
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import shop.data.ShopItem
import app.resources.ErrorSnackbar
import pos.PosNavigation
import viewmodel.ShopViewModel

class DetailProductsFragment :
    ActionBaseFragment<FragmentDetailProductsBinding, PosNavigation>() {
    companion object {

    }

    /**
     * Kept on the fragment rather than the view, so the load in initializeView runs once per
     * fragment instance even when initializeView runs again.
     */
    private var isLoaded: Boolean = false

    /**
     * Becomes an empty string when there are no arguments or the key is absent, and that value is
     * still passed to the load and save calls.
     */
    private val receiptNumber: String by lazy {
        arguments?.getString(
            "EXTRAS_RECEIPT_NUMBER"
        ).orEmpty()
    }

    private val viewModel by viewModel<DetailProductViewModel>()
    /**
     * Scoped to the activity, so error bottom sheets are shown through a model shared with the
     * activity.
     */
    private val shopViewModel by sharedViewModel<ShopViewModel>()

    private val repository: AppSession by inject()

    /**
     * A Delete action from a row asks for confirmation and then removes the item by id. Any other
     * row action opens the choose-product screen for that item's id.
     */
    private val adapter by lazy {
        ShopProductAdapter().apply {
            setPayloadCallback { item, action ->
                if (action == ShopProductAdapter.ItemAction.Delete) {
                    showDeleteDialog {
                        // Set before the delete, so that when the shorter list arrives
                        // updateEmptyView keeps the placeholder hidden.
                        isChanged = true
                        viewModel.deleteShopItem(item.id)
                    }
                } else {
                    navigateToChooseProduct(item.id)
                }
            }
        }
    }

    /**
     * Set when an item is deleted, so that a list emptied by deleting does not bring back the
     * dummyEmptyLayout placeholder. It is reset on each initializeView.
     */
    private var isChanged = false

    override fun inflateBinding(container: ViewGroup?) =
        FragmentDetailProductsBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentDetailProductsBinding) {
        super.initializeView(binding)
        isChanged = false

        // The block runs once the lifecycle reaches at least CREATED.
        lifecycleScope.launchWhenCreated {
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@DetailProductsFragment.adapter
            }

            binding.addOtherProductButton.setOnClickListener {
                navigateToChooseProduct()
            }

            binding.saveButton.setOnClickListener {
                saveProducts()
            }

            // The flag is set before the call, so a second pass through initializeView does not
            // reload the items and overwrite local edits.
            if (!isLoaded) {
                isLoaded = true
                viewModel.getShopItems(
                    receiptNumber
                )
            }
        }

        setupViews()

        observe(viewModel.result to ::showErrorDialog)

        observe(viewModel.observeAllShopItems() to ::handleGetShopItems)

        observe(viewModel.postSuccess to ::handleSuccessSaveProducts)

        // The toolbar's up arrow leads to the same cancel confirmation as the back button.
        requireToolbarController().getToolbar().setNavigationOnClickListener {
            showCancelDialog()
        }
    }

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Tied to this fragment's lifecycle and enabled from the start, so a back press opens the
        // cancel dialog instead of leaving directly.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showCancelDialog()
                }
            }
        )
    }

    /**
     * Passes 0 when adding another product and a row's item id when editing one. Quantities typed
     * into the visible rows are first copied into the view model, because navigating replaces this
     * view.
     */
    private fun navigateToChooseProduct(productId: Long = 0) {
        viewModel.updateQuantities(viewBinding.recyclerView, adapter)
        val bundle = Bundle().apply {
            putLong("EXTRA_ID_PRODUCT", productId)
        }
        findNavController()
            .navigate(
                PosR.id.action_detailProductsFragment_to_chooseProductFragment,
                bundle
            )
    }

    /**
     * Hides the placeholder at the start and disables the product field. Its choose button
     * navigates with no bundle, so no product id is sent.
     */
    private fun setupViews() {
        with(viewBinding) {
            dummyEmptyLayout.hide()

            productField.isEnabled = false

            chooseProductButton.setOnClickListener {
                findNavController().navigate(
                    PosR.id.action_detailProductsFragment_to_chooseProductFragment
                )
            }

            quantityField.setActionListener(
                R.drawable.ic_medium_outline_remove
            ) {
                // Removing via the quantity field asks for confirmation and then only hides the
                // placeholder.
                showDeleteDialog {
                    dummyEmptyLayout.hide()
                }
            }

            quantityField.setInputType(OptionFlag.INTEGER)
        }
    }

    /**
     * Sets an error on each blank field and leaves any existing error on a filled field as it is.
     */
    private fun showEmptyFieldErrors() {
        with(viewBinding) {
            if (productField.text.isBlank()) {
                productField.setErrorText(
                    getString(
                        PosR.string.mila_pos_error_empty_field
                    )
                )
            }
            if (quantityField.text.isBlank()) {
                quantityField.setErrorText(
                    getString(
                        PosR.string.mila_pos_error_empty_field
                    )
                )
            }
        }
    }

    /**
     * Example with an empty list: if the placeholder is hidden and the view model has no items,
     * the activity finishes with RESULT_CANCELED. If it has items, an empty list is posted for the
     * receipt. If the placeholder is visible, the blank fields are marked instead.
     */
    private fun saveProducts() {
        with(viewBinding) {
            if (adapter.items.isEmpty()) {
                if (dummyEmptyLayout.isGone) {
                    if (!viewModel.hasItems) {
                        activity?.run {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                    } else {
                        viewModel.postShopItems(
                            receiptNumber,
                            emptyList()
                        )
                    }
                } else {
                    showEmptyFieldErrors()
                }
            } else {
                // Reads and checks every row. The items are posted only when all of them are
                // valid, and nothing further happens here otherwise.
                val (shopItems, allValid) = viewModel.validateShopItems(
                    recyclerView,
                    adapter,
                    requireContext()
                )
                if (allValid && adapter.items.isNotEmpty()) {
                    viewModel.postShopItems(
                        receiptNumber,
                        shopItems
                    )
                }
            }
        }
    }

    private fun handleGetShopItems(shopItems: List<ShopItem>) {
        // An empty list is still submitted before the list is hidden, so the adapter never keeps
        // stale rows.
        if (shopItems.isEmpty()) {
            adapter.submitList(shopItems)
            viewBinding.recyclerView.hide()
        } else {
            viewBinding.recyclerView.show()
            adapter.submitList(shopItems)
        }
        updateEmptyView()
    }

    /**
     * A false result is ignored, and the screen stays open.
     */
    private fun handleSuccessSaveProducts(isSuccess: Boolean) {
        if (isSuccess) {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Example: the first load returns no items and isChanged is false, so the placeholder appears.
     * After the user deletes the last item, isChanged is true and it stays hidden.
     */
    private fun updateEmptyView() {
        if (adapter.items.isEmpty() && !isChanged) {
            viewBinding.dummyEmptyLayout.show()
        } else {
            viewBinding.dummyEmptyLayout.hide()
        }
    }

    /**
     * Only the secondary action has a handler. It clears the items and finishes the activity with
     * result code 2.
     */
    private fun showCancelDialog() {
        ValidationDialog.show(
            requireContext(),
            getString(
                PosR.string.mila_pos_bottomsheet_label_cancelproductlist
            ),
            getString(
                PosR.string.mila_pos_bottomsheet_desc_cancelproductlist
            ),
            PosR.mipmap.il_medium_graphicon_neutral_info
        ).setSecondaryAction(
            getString(
                PosR.string.mila_pos_bottomsheet_action_cancelproductlist
            )
        ) {
            viewModel.clearShopItem()
            activity?.run {
                setResult(2)
                finish()
            }
        }.setPrimaryAction(
            getString(
                PosR.string.mila_pos_bottomsheet_action_cancelproductlist_cancel
            )
        ).show()
    }

    private fun showDeleteDialog(
        onConfirm: () -> Unit
    ) {
        ValidationDialog.show(
            context = requireContext(),
            title = getString(
                PosR.string.mila_pos_title_info_delete_product
            ),
            message = getString(
                PosR.string.mila_pos_desc_info_delete_product_detail
            ),
            icon = PosR.mipmap.il_medium_graphicon_neutral_info
        ).setSecondaryAction(
            getString(
                PosR.string.mila_pos_action_yes_delete_product
            )
        ) {
            onConfirm()
        }.setPrimaryAction(
            getString(
                PosR.string.mila_pos_bottomsheet_action_cancelproductlist_cancel
            )
        ).show()
    }

    /**
     * Error "BN021" only shows a snackbar. Any other error opens the shared bottom sheet, whose
     * primary action depends on the code, and codes without a case do nothing.
     */
    private fun showErrorDialog(it: ResponseMetadata) {
        if (it.data == "BN021") {
            showMessage(getString(PosR.string.mila_pos_info_fail_update_product))
        } else {
            shopViewModel.showBottomSheet(
                Pair(
                    BottomSheetConfig(
                        message = it.data
                    ) { dialogResult ->
                        when (dialogResult) {
                            DialogResult.PRIMARY_ACTION -> {
                                // The primary action depends on the error code
                                when (it.data) {
                                    "100006" -> {
                                        // If the activity is gone, the lambda returns without
                                        // navigating. The same holds for the other cases.
                                        IntentLauncher.navigateHome(activity ?: return@BottomSheetConfig)
                                    }

                                    "401" -> {
                                        // The session clear is launched without being awaited, so
                                        // openPlaceholder runs right away and does not wait for
                                        // it.
                                        lifecycleScope.launch {
                                            repository.clearSession()
                                        }
                                        IntentLauncher.openPlaceholder(
                                            activity ?: return@BottomSheetConfig
                                        )
                                    }

                                    "100" -> {
                                        IntentLauncher.openAppStore(
                                            activity ?: return@BottomSheetConfig,
                                            "com.example.pos"
                                        )
                                    }
                                }
                            }

                            else -> {
                            }
                        }
                    },
                    true
                )
            )
        }
    }

    /**
     * Shows nothing when the fragment has no context.
     */
    private fun showMessage(message: String) {
        context?.run {
            ErrorSnackbar(this, message).present()
        }
    }
}
