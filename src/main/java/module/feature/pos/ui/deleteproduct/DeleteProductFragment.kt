/*
 * Lets a user search products and delete one after confirming it. initializeView sets up the list
 * adapter, the search field and the view-model observers. Typing updates searchQuery and requests
 * products from the view model, and handleGetProduct fills the list with the results. Tapping a
 * row opens a confirmation dialog whose delete button calls deleteProduct, and a true value in
 * handleDeleteProduct sends the user back. Errors become a bottom-sheet action posted to the
 * activity-scoped dialog view model.
 */
package module.feature.pos.ui.deleteproduct

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import bottomsheet.BottomSheetAction
import app.bottomsheet.DialogResult
import ui.cell.ViewCell
import app.confirmation.ValidationDialog
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.pos.R
import kotlinx.coroutines.launch
import app.source2.TextLabel
import app.launcher.IntentLauncher
import shop.data.DataProduct
import module.feature.pos.databinding.FragmentDeleteProductBinding
import module.libraries.common.Error
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pos.DeleteProductViewHolder
import app.pos.DeleteProductViewModel
import auth.pref.AppSession
import shared.DialogViewModel
import shared.ProductAction

class DeleteProductFragment : ActionBaseFragment<FragmentDeleteProductBinding, ProductAction>() {

    private val deleteViewModel: DeleteProductViewModel by viewModel()

    /**
     * Scoped to the activity rather than this fragment, so the dialog state posted here lives in
     * the activity's instance.
     */
    private val dialogViewModel: DialogViewModel by sharedViewModel()

    private val appSession: AppSession by inject()

    /**
     * Built on first access, which happens in initializeView; a row click passes the item's id and
     * name to the confirmation dialog.
     */
    private val adapter: DeleteProductViewHolder by lazy {
        DeleteProductViewHolder().apply {
            setItemClickCallback { item -> showDeleteConfirmation(item.id, item.name) }
        }
    }

    /**
     * The last trimmed search text, written by the search listener and read again when an error
     * dialog retries.
     */
    private var searchQuery = ""

    override fun inflateBinding(container: ViewGroup?): FragmentDeleteProductBinding {
        return FragmentDeleteProductBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentDeleteProductBinding) {
        super.initializeView(binding)

        val text = getString(R.string.mila_history_pos_action_delete_complete)
        updateMenu(ViewCell.Label(
            label = TextLabel.LabelText(text),
            action = { requireAction().navigateBack() }
        ))

        // Setup RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DeleteProductFragment.adapter
        }

        // Setup Search
        binding.searchField.onChangedListener {
            // Example: " ab " is stored as "ab", which has only two characters, so the empty query
            // is requested; "abc" is sent as typed, and blank input always falls back to "".
            searchQuery = trim()
            if (searchQuery.isNotBlank() && searchQuery.length > 2) {
                deleteViewModel.getProduct(searchQuery)
            } else {
                deleteViewModel.getProduct("")
            }
        }

        // Observers
        binding.run {

            observeWithCallback(deleteViewModel.products to ::showErrorDialog)
            observeWithCallback(deleteViewModel.deleteResult to ::handleGetProduct)
            observeWithCallback(deleteViewModel.loading to ::handleDeleteProduct)
            requireToolbarController().getToolbar().setNavigationOnClickListener {
                requireAction().navigateBack()
            }
        }
    }

    override fun updateMenu(menu: ViewCell) {
        super.updateMenu(menu)
    }

    /**
     * An empty list only hides the recycler view; a non-empty one hides the content state, shows
     * the list and submits the products to the adapter.
     */
    private fun handleGetProduct(data: DataProduct) = viewBinding.run {
        if (data.products.isEmpty()) {
            recyclerView.hide()
        } else {
            contentState.hide()
            recyclerView.show()
            adapter.submitList(data.products)
        }
    }

    /**
     * Only true acts, by navigating back; false leaves the screen as it is.
     */
    private fun handleDeleteProduct(isSuccess: Boolean) {
        if (isSuccess) {
            requireAction().navigateBack()
        }
    }

    private fun showErrorDialog(data: Error) {
        // The error's data code is both the sheet's action type and the key that the
        // primary-action callback switches on.
        val action = BottomSheetAction(
            actionType = data.data
        ) {
            when (it) {
                DialogResult.PRIMARY_ACTION -> {
                    when (data.data) {
                        "401" -> {
                            // The session is cleared in a coroutine tied to this fragment's
                            // lifecycle, and the placeholder screen opens without waiting for it.
                            lifecycleScope.launch { appSession.clearSession() }
                            activity?.run { IntentLauncher.openPlaceholder(this) }
                        }

                        "100" -> {
                            activity?.run { IntentLauncher.openAppStore(this, "com.example.merchant") }
                        }

                        "400", "408", "404" -> {
                            // A retry applies the same three-character check the search field
                            // applies.
                            deleteViewModel.getProduct(if (searchQuery.isNotBlank() && searchQuery.length > 2) searchQuery else "")
                        }

                        "100006" -> {
                            // activity is null once the fragment is detached, and in that case
                            // nothing opens.
                            activity?.let {
                                IntentLauncher.navigateHome(it)
                            }
                        }
                    }
                }

                else -> {}
            }
        }

        // Codes outside the listed ones still post the sheet, but its primary action then does
        // nothing.
        dialogViewModel.setValue(Pair(action, true))
    }

    /**
     * Shows confirmation dialog before deleting
     */
    private fun showDeleteConfirmation(merchantId: Long, productName: String) {

        // The delete button sits in the secondary slot and the cancel label in the primary slot,
        // which has no callback here.
        ValidationDialog
            .show(
                context = requireContext(),
                title = getString(R.string.mila_pos_title_info_delete_product),
                message = getString(R.string.mila_pos_desc_info_delete_product, productName),
                icon = R.mipmap.il_large_graphicon_trash
            )
            .setSecondaryAction(getString(R.string.mila_pos_action_yes_delete_product)) {
                // Receives the tapped item's id, passed under the name merchantId, together with
                // its name.
                deleteViewModel.deleteProduct(merchantId,productName)
            }.setPrimaryAction(
                getString(R.string.mila_pos_bottomsheet_action_cancelproductlist_cancel)
            )
            .show()

    }
}
