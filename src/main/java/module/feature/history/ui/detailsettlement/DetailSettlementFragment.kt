/*
 * Loads one settlement's details by the receipt number passed in the arguments and shows them as a
 * key-value list that supports pull-to-refresh. Three view-model streams drive the screen: detail
 * becomes list items, loadingVisibility clears the list or settles it, and state sends each error
 * either to an inline content state or to a dialog. The content state is set up once, with its
 * retry action, in initializeView, but it only becomes visible when one of the listed error codes
 * arrives. Refresh and retry both reload using the stored receipt number.
 */
package module.feature.history.ui.detailsettlement

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.ActivityNavigationFragment
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.history.R
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.feature.history.databinding.FragmentDetailSettlementBinding
import module.libraries.common.Error
import module.libraries.common.model.KeyValueData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.pref.AppSession
import module.feature.history.DetailSettlementViewModel
import module.feature.history.HistoryDetailListBuilder
import id.branero.mila.R as resCommon

/**
 * Fragment for displaying detailed settlement information.
 *
 * Features:
 * - Displays settlement details using KeyValueView
 * - Handles loading, success, and error states
 * - Supports pull-to-refresh functionality
 */
class DetailSettlementFragment : ActivityNavigationFragment<FragmentDetailSettlementBinding>() {

    override fun shouldSecureWindow(): Boolean = false

    private val viewModel: DetailSettlementViewModel by viewModel()

    private val useCase: AppSession by inject()

    private var errorDialog: AppDialog? = null
    /**
     * Holds the receipt number so that refresh and retry can reload it; it stays empty when the
     * argument is missing.
     */
    private var receiptNumber = ""

    override fun inflateBinding(container: ViewGroup?) =
        FragmentDetailSettlementBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentDetailSettlementBinding) {
        // Get receipt number from arguments
        receiptNumber = arguments?.getString("EXTRA_RECEIPT_NUMBER") ?: ""

        // Load data
        viewModel.loadDetailSettlement(receiptNumber)

        // Setup observers
        setupObservers()

        // Setup SwipeRefreshLayout
        setupSwipeRefresh(binding)

        // Initial state
        binding.keyValueView.bind(viewLifecycleOwner)
        binding.keyValueView.clear()
        // Only fills in the content state's text, image and retry button; it becomes visible only
        // from showErrorDialog.
        showLoadErrorState()
    }

    /**
     * Setup ViewModel observers
     */
    private fun setupObservers() {
        // Observe settlement data
        observeWithCallback(viewModel.detail to ::setDetailSettlement)

        // Observe loading state
        observeWithCallback(viewModel.loadingVisibility to ::handleLoading)

        // Observe error state
        observeWithCallback(viewModel.state to ::showErrorDialog)
    }

    /**
     * Setup SwipeRefreshLayout for pull-to-refresh
     */
    private fun setupSwipeRefresh(binding: FragmentDetailSettlementBinding) {
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), resCommon.color.red_40))
            setOnRefreshListener {
                // Reset KeyValueView state before reloading
                binding.keyValueView.clear()
                // The spinner stops later, either in setDetailSettlement or when loadingVisibility
                // reports that loading is no longer visible.
                viewModel.loadDetailSettlement(receiptNumber)
            }
        }
    }

    /**
     * Set settlement data to KeyValueView
     */
    private fun setDetailSettlement(detail: KeyValueData) {
        // Turns the raw key-value data into the form items that the list displays.
        val items = HistoryDetailListBuilder.Builder(requireContext(), detail).build()
        viewBinding.apply {
            keyValueView.setFooterIdle()
            // Stops the pull-to-refresh spinner now that data has arrived.
            swipeRefreshLayout.isRefreshing = false
            keyValueView.formCollection = items.getAllItems()
        }
    }

    /**
     * Handle loading state
     */
    private fun handleLoading(visibility: Int) {
        // VISIBLE means loading is in progress, so the list is cleared; any other value, such as
        // GONE, idles the footer and ends the refresh.
        if (visibility == View.VISIBLE) {
            viewBinding.keyValueView.clear()
        } else {
            viewBinding.keyValueView.setFooterIdle()
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Configure error state UI with retry action
     */
    private fun showLoadErrorState() {
        viewBinding.contentState.apply {
            setTitle(resCommon.string.error_common_failed_load_page_title)
            setDescription(resCommon.string.error_common_failed_load_page_description)
            setImage(R.drawable.image_no_internet_connection)
            getString(resCommon.string.error_common_failed_load_page_action).let {
                setActionButton(it) {
                    // Undoes the inline error branch of showErrorDialog by hiding the state and
                    // showing the list again before reloading.
                    this@apply.hide()
                    viewBinding.keyValueView.show()
                    viewModel.loadDetailSettlement(receiptNumber)
                }
            }
        }
    }

    /**
     * Show error dialog with appropriate handling
     */
    private fun showErrorDialog(error: Error) {
        // If the fragment is no longer attached to an activity, the error is dropped without any
        // UI.
        val activity = activity ?: return
        // For these codes the error is shown inline and no dialog appears; for example, "404"
        // shows contentState, hides the list and returns, while "500" goes on to the dialog.
        when (error.code) {
            "400", "404", "408", "0333", "100007" -> {
                viewBinding.contentState.show()
                viewBinding.keyValueView.hide()
                return
            }
        }

        // Dismisses any dialog still on screen before replacing the reference, so the old one is
        // not left open.
        if (errorDialog?.isShowing() == true) {
            errorDialog?.dismiss()
        }

        errorDialog = DialogFactory.show(
            activity = activity,
            code = error.code,
            navigator = getNavigator()
        ) {
            // The callback only acts on "100" and "401"; any other code does nothing here.
            when (error.code) {
                "100" -> {
                    getActivity()?.let { currentActivity ->
                        IntentLauncher.openAppStore(currentActivity, "com.example.app")
                    }
                }
                "401" -> {
                    // The session clear is launched asynchronously, so the next screen opens
                    // without waiting for it to finish.
                    lifecycleScope.launch { useCase.clearSession() }
                    getActivity()?.let { currentActivity ->
                        IntentLauncher.openPlaceholder(currentActivity)
                    }
                }
            }
        }
    }
}
