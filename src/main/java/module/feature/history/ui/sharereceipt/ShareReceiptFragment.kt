/*
 * Shows a transaction receipt fetched by a receipt id from the fragment arguments, and lets the
 * user share or download it as a PDF. initializeView registers observers on ShareReceiptViewModel
 * and then calls fetchReceipt. Detail data, loading state and errors come back through
 * handleDetailTrx, handleLoading and showErrorDialog. A printer service is bound at start and
 * stored in printerService. A brand name is loaded in a coroutine and passed to ShareReceiptItems
 * when the receipt is rendered.
 */
package module.feature.history.ui.sharereceipt

import android.Manifest
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import com.sunmi.peripheral.printer.InnerPrinterException
import util.orFalse
import app.bottomsheet.DialogFactory
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.history.R
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import app.ui.paging.setSafeOnClickListener as setClickAction
import module.feature.history.databinding.FragmentShareReceiptBinding
import module.feature.history.ui.HistoryActivity
import module.libraries.common.Error
import module.libraries.common.model.KeyValueData
import app.receipt.ReceiptNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission.PermissionRequester
import app.permission2.PermissionCallbacks
import printer.PrinterCallback
import printer.PrinterConnectionCallback
import printer.PrinterManager
import printer.PrinterService
import app.sharereceipt.ShareReceiptItems
import app.sharereceipt.ShareReceiptViewModel

class ShareReceiptFragment : ActionBaseFragment<FragmentShareReceiptBinding, ReceiptNavigator>() {

    /**
     * Set only by the connection callback in connectPrinter. It stays null until the printer
     * connects, and is null again after a disconnect or a failed bind.
     */
    private var printerService: PrinterService? = null

    /**
     * Read from the arguments on every access, and false when there are no arguments. It decides
     * which view model call fetchReceipt makes.
     */
    private val isInvoiceShare: Boolean
        get() = arguments?.getBoolean("EXTRA_IS_INVOICE_SHARE") ?: false
    private val isOpenFromChangeAmountPage: Boolean by lazy {
        arguments?.getBoolean("EXTRA_IS_OPEN_FROM_CHANGE_AMOUNT_PAGE").orFalse()
    }
    /**
     * Filled in a coroutine from viewModel.getMerchantName. If handleDetailTrx runs before that
     * finishes, the brand name falls back to an empty string.
     */
    private var receiptNumber: String? = null

    private val viewModel: ShareReceiptViewModel by viewModel()

    /**
     * The id sent to the view model. A null or blank value makes initializeView navigate back
     * instead of loading anything.
     */
    private val getReceiptNumber: String? get() = arguments?.getString("EXTRA_RECEIPT_NUMBER_HISTORY_SHARE")

    private val permissionRequester: PermissionRequester by lazy { PermissionRequester(this) }

    private val printerCallback: PrinterCallback =  object: PrinterCallback(){
        override fun onPrinterStatus(isReady: Boolean) {
        }

        override fun onPrintResult(code: Int, msg: String) {
        }

        override fun onPrinterError(code: Int, msg: String) {
        }

        override fun onResult(resultCode: String) {
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentShareReceiptBinding =
        FragmentShareReceiptBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentShareReceiptBinding) {
        super.initializeView(binding)
        (activity as HistoryActivity).setPopTwiceOnBack(isOpenFromChangeAmountPage)

        // Runs on its own, so nothing below waits for this value.
        lifecycleScope.launch {
            receiptNumber = viewModel.getMerchantName()
        }

        connectPrinter()
        binding.keyValueView.initPdfWriter("com.demopay.app.provider")
        binding.keyValueView.bind(viewLifecycleOwner)
        // The PDF is built from what keyValueView currently shows, and only inside onGranted. A
        // permanent denial does nothing.
        binding.icShare.setClickAction {
            permissionRequester.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setDeniedListener(object : PermissionCallbacks {
                    override fun onGranted() {
                        binding.keyValueView.sharePdf(
                            "DemoPAy",
                            headers = emptyList(),
                            footers = emptyList()
                        )
                    }
                    override fun onPermanentlyDenied() {}
                })
        }

        // Same permission flow as sharing, but this one calls printPdfWithSnackBar instead of
        // sharePdf.
        binding.icDownload.setClickAction {
            permissionRequester.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setDeniedListener(object : PermissionCallbacks {
                    override fun onGranted() {
                        binding.keyValueView.printPdfWithSnackBar(
                            "DemoPay",
                            headers = emptyList(),
                            footers = emptyList()
                        )
                    }
                    override fun onPermanentlyDenied() {}
                })
        }

        // With no id, no observers are registered and no fetch runs.
        if (getReceiptNumber.isNullOrBlank()) requireAction().navigateBack()
        else {
            // Observers are registered before fetchReceipt, so the first emissions from that call
            // reach the handlers.
            observeWithCallback(viewModel.historyDetail to ::handleDetailTrx)
            observeWithCallback(viewModel.loadingVisibility to ::handleLoading)
            observeWithCallback(viewModel.shareDetail to ::showErrorDialog)

            // Clears any rendered rows before a fresh load.
            binding.keyValueView.clear()
            fetchReceipt()
        }
    }

    /**
     * Errors with data "400", "404" or "408" replace the receipt with an inline retry state. Any
     * other value goes to DialogFactory with error.data as its argument.
     */
    private fun showErrorDialog(error: Error) {
        activity?.let { hostActivity ->
            when (error.data) {
                "400", "404", "408" -> {
                    viewBinding.run {
                        contentState.apply {
                            show()
                            setTitle(getString(R.string.error_timeout_title))
                            setDescription(getString(R.string.error_timeout_message))
                            setImage(R.mipmap.image_no_internet_connection)
                            // Retry hides the error state, shows the receipt and share views
                            // again, and repeats the same fetch with the same id.
                            setActionButton(getString(R.string.action_try_again_label)) {
                                hide()
                                keyValueView.show()
                                lyShare.show()
                                fetchReceipt()
                            }
                        }
                        // The receipt and the share/download row stay hidden while the error state
                        // is visible.
                        keyValueView.hide()
                        lyShare.hide()
                    }
                }
                else -> DialogFactory.showDialog(
                    hostActivity, error.data,
                    navigator = getNavigator()
                ) {
                    // After the dialog callback, "401" opens the placeholder screen and "100"
                    // opens the app store page for the given package. Any other code does nothing
                    // further here.
                    when (error.data) {
                        "401" -> activity?.let {
                            IntentLauncher.openPlaceholder(it)
                        }
                        "100" -> activity?.let {
                            IntentLauncher.openAppStore(it, "com.demopay.app")
                        }
                    }
                }
            }
        }
    }

    /**
     * An InnerPrinterException from bind is only printed, which leaves printerService null.
     */
    private fun connectPrinter() {
        try {
            PrinterManager.getInstance().bind(requireContext(), object : PrinterConnectionCallback() {
                override fun onConnected(service: PrinterService) {
                    printerService = service
                }

                override fun onDisconnected() {
                    Toast.makeText(requireContext(), "Printer is disconnected", Toast.LENGTH_SHORT).show()
                    printerService = null
                }
            })
        } catch (e: InnerPrinterException) {
            e.printStackTrace()
        }
    }

    /**
     * An invoice share uses the by-invoice lookup. Otherwise the plain detail lookup is used, each
     * with the same argument id.
     */
    private fun fetchReceipt() {
        if (isInvoiceShare) viewModel.getShareDetailTrxByInvoice(getReceiptNumber)
        else viewModel.getShareDetailTrx(getReceiptNumber)
    }

    /**
     * Null data is ignored. Otherwise the renderer is set before formCollection so the items are
     * drawn with that config, and the footer is reset to idle around the update.
     */
    private fun handleDetailTrx(data: KeyValueData?) {
        data?.let {
            val items = ShareReceiptItems.Builder(requireContext(), it)
                .withBrandName(receiptNumber ?: "")
                .build()

            viewBinding.apply {
                keyValueView.setFooterIdle()
                keyValueView.customCollectionConfig = items.createRenderer()
                keyValueView.formCollection = items.getAllItems()
                keyValueView.setFooterIdle()
            }
        }
    }

    /**
     * State 0 clears the view. Any other value only sets the footer to idle.
     */
    private fun handleLoading(loadingState: Int) {
        if (loadingState == 0) viewBinding.keyValueView.clear()
        else viewBinding.keyValueView.setFooterIdle()
    }

    companion object
}
