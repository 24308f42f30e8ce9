/*
 * Shows the end of a transaction: it starts a PIN or password inquiry from the fragment arguments,
 * then sends the user once to the history screen and finishes the host activity with RESULT_OK.
 * Four triggers compete to leave: an inquiry result, a receipt-number local broadcast, a parsable
 * "89"/"900" error, or a 4-second timeout. The shared navigated flag lets only the first one start
 * HistoryActivity. Other errors show an ErrorDialog instead.
 */
package module.feature.transaction.ui.endtransaction

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import id.branero.mila.util.extension.openAppNotificationSetting
import id.branero.mila.util.extension.openAppReactivateSetting
import id.branero.mila.util.extension.openAppSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.core.storage.local.preferences.MenuPreferences
import module.domain.transactions.domain.model.Inquiry
import module.domain.transactions.domain.model.errordata.ErrorTrxData
import module.feature.history.ui.HistoryActivity
import module.feature.transaction.databinding.FragmentEndTransactionBinding
import module.feature.transaction.ui.inquiry.InquiryViewModel
import module.libraries.common.Error
import module.libraries.common.base.BaseFragment
import module.libraries.common.extension.subscribe
import module.libraries.common.widget.dialog.ErrorDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EndTrxFragment : BaseFragment<FragmentEndTransactionBinding>() {

    private val tag = EndTrxFragment::class.java.simpleName
    private val productCode: String? by lazy { arguments?.getString("EXTRA_PRODUCT_CODE") }
    private val invoiceId: String? by lazy { arguments?.getString("EXTRA_INVOICE_ID") }
    private val pin: String? by lazy { arguments?.getString("EXTRA_PIN") }
    private val password: String? by lazy { arguments?.getString("EXTRA_PASSWORD") }
    private val inquiryViewModel by viewModel<InquiryViewModel>()
    private val dialog: ErrorDialog by lazy { ErrorDialog.create(requireContext()) }
    /**
     * Set to true after the first navigateToHistory call, so later triggers do nothing.
     */
    private var navigated = false

    override fun inflateBinding(container: ViewGroup?): FragmentEndTransactionBinding {
        return FragmentEndTransactionBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentEndTransactionBinding) {
        // Reset on each view setup, so a recreated view can navigate again.
        navigated = false
        inquiryViewModel.let {
            subscribe(it.error to ::showErrorDialog)
            subscribe(it.result to ::showResult)
        }
        // The PIN path is used when pin is non-blank; otherwise the password path is used. Missing
        // arguments are passed as empty strings.
        if (pin.isNullOrBlank()) {
            inquiryViewModel.inquireWithPassword(productCode ?: "", invoiceId ?: "", password ?: "")
        } else {
            inquiryViewModel.inquireWithPin(productCode ?: "", invoiceId ?: "", pin ?: "")
        }

        // Falls back to the history screen when no result has navigated there yet
        lifecycleScope.launchWhenStarted {
            launch(Dispatchers.IO) {
                delay(4000)
                withContext(Dispatchers.Main) { navigateToHistory("") }
            }
        }
    }

    /**
     * Paired with onResume, so the receiver listens only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiptReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(receiptReceiver, IntentFilter("BROADCAST_RECEIPT_NUMBER"))
        }
    }

    /**
     * Blank or missing receipt numbers are ignored. A non-blank one navigates as a receipt, not an
     * invoice.
     */
    private val receiptReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra("BROADCAST_RECEIPT_NUMBER")?.let { receiptNumber ->
                if (receiptNumber.isNotBlank()) navigateToHistory(receiptNumber, false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // 1032 matches the request code used in navigateToHistory.
            resultCode == Activity.RESULT_OK && requestCode == 1032 -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    /**
     * isInvoice tells the history screen that receiptNumber actually holds an invoice id.
     */
    private fun navigateToHistory(receiptNumber: String, isInvoice: Boolean = false) {
        if (!navigated) {
            val bundle = bundleOf(
                "EXTRA_RECEIPT_NUMBER_HISTORY" to receiptNumber,
                "EXTRA_IS_INVOICE" to isInvoice,
                "EXTRA_START_DESTINATION" to "detail-trx"
            )
            val intent = Intent(activity, HistoryActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1032)
            finishWithResult()
        }
        navigated = true
    }

    private fun finishWithResult() {
        // The injected preferences are resolved lazily, when put is first called.
        val menuPreferences: MenuPreferences by inject()
        menuPreferences.put("IS_MENU_HOME_HISTORY", true)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun showErrorDialog(error: Error) {
        var errorMsg = ""
        var errorTitle = ""

        // Codes "02" and "03" get user-not-found texts. Any other non-"89"/"900" code shows the
        // dialog with an empty title and message.
        when (error.code) {
            "02", "03" -> {
                errorTitle = getString(id.branero.mila.transaction.R.string.error_user_not_found_transaction_title)
                errorMsg = getString(id.branero.mila.transaction.R.string.error_user_not_found_transaction_message)
            }
            "89", "900" -> {
                try {
                    // The error message is parsed as ErrorTrxData JSON. A null receipt number
                    // causes no navigation here, which leaves it to the timeout. A parse failure
                    // navigates with an empty receipt number.
                    val errorTrxData: ErrorTrxData = Gson().fromJson(error.message, ErrorTrxDataType().type)
                    errorTrxData.data.receiptNumber?.let { navigateToHistory(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    navigateToHistory("")
                }
            }
        }

        if (error.code != "89" && error.code != "900") {
            // Action types "03", "04" and "05" open the matching system settings screens. Other
            // types only close the dialog.
            dialog.show(error.code, errorTitle, errorMsg, action = getString(id.branero.mila.transaction.R.string.mila_transactions_finish_action_close)) { actionType ->
                when (actionType) {
                    "03" -> activity?.openAppNotificationSetting()
                    "04" -> activity?.openAppReactivateSetting()
                    "05" -> activity?.openAppSetting("id.branero.mila")
                }
            }
        }
    }

    private fun showResult(inquiry: Inquiry) {
        Log.d(tag, "inquiry: " + Gson().toJson(inquiry))
        // Waits 1000 ms before navigating. For example, receiptNumber "" and invoiceId "INV1"
        // navigate with "INV1" and isInvoice true.
        lifecycleScope.launch {
            delay(1000)
            navigateToHistory(
                if (inquiry.detail.receiptNumber.isNotBlank()) inquiry.detail.receiptNumber else inquiry.detail.invoiceId,
                inquiry.detail.receiptNumber.isBlank()
            )
        }
    }
}
