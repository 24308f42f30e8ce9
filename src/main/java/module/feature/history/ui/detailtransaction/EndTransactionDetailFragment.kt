/*
 * Drives the transaction detail screen from TransactionDetailViewModel. load picks the invoice or
 * receipt request, and the view model's detail, loading, message, update and delete streams feed
 * the key-value list, the refresh spinner, the error state or dialog, and the activity result.
 * DetailItemsProvider builds the rows and wires their actions back to the view model and the
 * navigator, while setupActions sets the header buttons from the same detail. Load-failure
 * statuses swap the list for a retry state, other statuses go to DialogFactory, and status 401
 * also clears the session.
 */
package module.feature.history.ui.detailtransaction

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import app.bottomsheet.DialogFactory
import app.expense.ExpenseAmountSheet
import app.launcher.IntentLauncher
import app.receipt.ReceiptNavigator
import app.resources.ErrorSnackbar
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import feature.history.detailtransaction.DetailItemsProvider
import feature.history.detailtransaction.TransactionDetailViewModel
import id.branero.mila.history.R
import kotlinx.coroutines.launch
import module.domain.history.domain.model.PaymentDetail
import module.feature.history.databinding.FragmentEndTransactionDetailBinding
import module.libraries.common.model.KeyValueData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.R as resCommon

/**
 * Detail of one transaction ("detail-trx"): the receipt rows of a receipt number, or of an invoice
 * id when EXTRA_IS_INVOICE is set, with share, change-fee and customer-info actions where the
 * transaction allows them; the products section opens the POS and the receipt reloads when it
 * returns. HistoryActivity passes its launch extras as this destination's arguments.
 */
class EndTransactionDetailFragment : ActionBaseFragment<FragmentEndTransactionDetailBinding, ReceiptNavigator>() {

    private val viewModel: TransactionDetailViewModel by viewModel()
    private val session: AppSession by inject()

    /**
     * Both arguments are read lazily on first use: a missing number becomes an empty string and a
     * missing flag becomes false.
     */
    private val receiptOrInvoice: String by lazy { arguments?.getString("EXTRA_RECEIPT_NUMBER_HISTORY").orEmpty() }
    private val isInvoice: Boolean by lazy { arguments?.getBoolean("EXTRA_IS_INVOICE") ?: false }
    /**
     * Registered while the fragment is constructed, as activity-result launchers must be
     * registered before the fragment is created. The receipt is reloaded whatever result comes
     * back.
     */
    private val updateProducts = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { load() }

    override fun inflateBinding(container: ViewGroup?) =
        FragmentEndTransactionDetailBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentEndTransactionDetailBinding) {
        super.initializeView(binding)
        // Close goes through the back dispatcher, so any registered back callbacks run as they
        // would for the system back.
        binding.btClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), resCommon.color.red_40))
            setOnRefreshListener { load() }
        }
        binding.contentState.apply {
            setTitle(resCommon.string.error_common_failed_load_page_title)
            setDescription(resCommon.string.error_common_failed_load_page_description)
            setImage(R.drawable.image_no_internet_connection)
            // Retry hides the error state and shows the list again before reloading, which
            // reverses what showError does for load failures.
            setActionButton(getString(resCommon.string.error_common_failed_load_page_action)) {
                this@apply.hide()
                binding.keyValueView.show()
                load()
            }
        }
        observeWithCallback(viewModel.getDetailData() to ::showDetail)
        observeWithCallback(viewModel.loadingVisibility to ::handleLoading)
        observeWithCallback(viewModel.observeMessage() to ::showError)
        // An expense's receipt: a changed amount reloads it, a deleted expense closes it with RESULT_OK so the list reloads.
        observeWithCallback(viewModel.observeUpdateSuccess() to { updated: Boolean -> if (updated) load() })
        observeWithCallback(viewModel.observeDeleteSuccess() to { deleted: Boolean -> if (deleted) activity?.run { setResult(Activity.RESULT_OK); finish() } })
        // The list is bound to the view's lifecycle and emptied before the first load.
        binding.keyValueView.bind(viewLifecycleOwner)
        binding.keyValueView.clear()
        load()
    }

    /**
     * Called on start, pull-to-refresh, retry, return from the products screen and a changed
     * expense amount. isInvoice chooses which lookup receives the same string.
     */
    private fun load() {
        if (isInvoice) viewModel.getDetailTrxByInvoice(receiptOrInvoice)
        else viewModel.getDetailTrx(receiptOrInvoice)
    }

    private fun handleLoading(visibility: Int) {
        // The start of loading empties the list. The end of loading resets the footer and stops
        // the pull-to-refresh spinner, which showDetail also does.
        if (visibility == View.VISIBLE) {
            viewBinding.keyValueView.clear()
        } else {
            viewBinding.keyValueView.setFooterIdle()
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showDetail(detail: KeyValueData?) {
        // A null detail is ignored, leaving the list as it was.
        detail ?: return
        // A blank receipt number in the detail falls back to the id this screen was opened with;
        // for an invoice, that is the invoice id.
        val receiptNumber = detail.trxData.receiptNumber.ifBlank { receiptOrInvoice }
        val items = DetailItemsProvider.Builder(requireContext(), detail)
            .setHandleShareReceipt { _, _, _ -> shareReceipt(receiptNumber) }
            .setShowCustomerInfoPage { customerInfo(receiptNumber) }
            .setResultUpdateProducts(updateProducts)
            .setShowSnackBarError { message -> activity?.let { ErrorSnackbar(it, message.orEmpty()).present() } }
            .setAskUpdateAmountExpense {
                // The sheet's amount has its dots removed before toLong, so "15.000" becomes
                // 15000.
                ExpenseAmountSheet { amount -> viewModel.updateAmountExpense(receiptNumber, amount.replace(".", "").toLong()) }
                    .show(childFragmentManager, "update-amount")
            }
            .setAskDeleteExpense { viewModel.deleteExpense(receiptNumber) }
            .build()
        with(viewBinding) {
            textTitle.text = detail.trxData.title
            keyValueView.setFooterIdle()
            swipeRefreshLayout.isRefreshing = false
            // The collection config and the rows both come from the provider built above, and the
            // config is set first.
            keyValueView.customCollectionConfig = items.createState()
            keyValueView.formCollection = items.getAllItems()
            setupActions(detail)
        }
    }

    /**
     * Share opens the shareable receipt; change fee edits the admin fee shown on it (PPOB sales);
     * customer info stores the customer's name for the receipt.
     */
    private fun setupActions(detail: KeyValueData) = with(viewBinding) {
        val trx = detail.trxData
        val receiptNumber = trx.receiptNumber.ifBlank { receiptOrInvoice }
        // The share and change-fee buttons follow the transaction's share and shareWithEditFee
        // flags, while customer info is shown for every transaction.
        if (trx.share) btShare.show() else btShare.hide()
        btShare.setOnClickListener { shareReceipt(receiptNumber) }
        if (trx.shareWithEditFee) btChangeFee.show() else btChangeFee.hide()
        // A receipt with an admin fee gets the fee changed, one without gets its sale price changed.
        val adminFee = rowValue(detail, "Biaya Admin")
        // Mode is 2 when the fee row has no non-zero digit and 1 otherwise. A missing row gives
        // "0", which trims to empty and gives 2, and "2.500" gives digits "2500" and mode 1.
        val mode = if (adminFee.filter { it.isDigit() }.trimStart('0').isEmpty()) 2 else 1
        btChangeFee.setText(if (mode == 1) R.string.mila_history_title_change_admin_amount else R.string.mila_history_title_change_amount)
        btChangeFee.setOnClickListener {
            // The change-amount screen gets the mode, the transaction type, and a PaymentDetail of
            // the receipt number with the price, fee and total rows, where a missing row is passed
            // as "0".
            requireAction().navigateToChangeAmountReceipt(
                bundleOf(
                    "MODE_CHANGE_EXTRAS" to mode,
                    "TRX_TYPE_EXTRAS" to trx.transactionType,
                    "PAYMENT_DETAIL_EXTRAS" to PaymentDetail(
                        receiptNumber, rowValue(detail, "Harga"), adminFee, rowValue(detail, "Total Bayar")
                    )
                )
            )
        }
        btCustomerInfo.show()
        btCustomerInfo.setOnClickListener { customerInfo(receiptNumber) }
    }

    /**
     * The share screen always gets false as its invoice flag, together with the resolved receipt
     * number.
     */
    private fun shareReceipt(receiptNumber: String) = requireAction().navigateToShareReceiptFromEndTransaction(
        bundleOf("EXTRA_RECEIPT_NUMBER_HISTORY_SHARE" to receiptNumber, "EXTRA_IS_INVOICE_SHARE" to false)
    )

    private fun customerInfo(receiptNumber: String) =
        requireAction().navigateToCustomerInfo(bundleOf("EXTRA_RECEIPT_NUMBER_HISTORY" to receiptNumber))

    /** The value of the first receipt row with this key, "0" when there is none. */
    private fun rowValue(detail: KeyValueData, key: String): String =
        detail.info.flatMap { it.rows }.firstOrNull { it.key == key }?.value ?: "0"

    private fun showError(error: ResponseMetadata) {
        // An error that arrives while the fragment has no activity is ignored.
        val activity = activity ?: return
        // These statuses show the retry state in place of the list, and no dialog is shown for
        // them.
        when (error.status) {
            "400", "404", "408", "0333", "100007" -> {
                viewBinding.contentState.show()
                viewBinding.keyValueView.hide()
                return
            }
        }
        // Any other status is handed to DialogFactory with the navigator and a callback. Only 401
        // does anything in that callback.
        DialogFactory.show(activity, error.status, getNavigator()) {
            when (error.status) {
                "401" -> {
                    // clearSession runs in a launched coroutine, and openPlaceholder is called
                    // right after the launch without waiting for it to finish.
                    lifecycleScope.launch { session.clearSession() }
                    IntentLauncher.openPlaceholder(activity)
                }
            }
        }
    }
}
