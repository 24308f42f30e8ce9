/*
 * Confirms a pending transaction with a PIN or password taken from the fragment arguments, then
 * sends the user to the history detail screen once a receipt number is known. A receipt can arrive
 * from a successful view model result, from an error payload that carries transaction data, or
 * from a local broadcast received while the fragment is resumed. A four-second timer also opens
 * history with an empty receipt. Every route goes through openHistoryDetail, where the
 * hasNavigated flag lets only the first call send analytics and launch history, after which the
 * host activity finishes with RESULT_OK.
 */
package module.feature.transactions.ui.endtransaction

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.lifecycleScope
import app.analytics.ppob.AnalyticPpobPostpaidResult
import app.analytics.ppob.AnalyticPpobPrepaidResult
import app.base.ActivityNavigationFragment
import app.bottomsheet.DialogFactory
import app.launcher.IntentLauncher
import module.libraries.common.Error
import app.transactions.inquiry.InquiryViewModel
import analytics.AnalyticStore
import auth.pref.AppSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import module.domain.transactions.domain.model.errordata.ErrorTrxData
import module.feature.history.ui.HistoryActivity
import module.feature.transactions.databinding.FragmentEndTransactionBinding
import module.libraries.common.model.KeyValueData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.observeWithCallback

@Suppress("MagicNumber")
internal class EndTrxFragment : ActivityNavigationFragment<FragmentEndTransactionBinding>() {
    private val tag = EndTrxFragment::class.java.simpleName
    /**
     * Reset to false in initializeView and set to true by the first openHistoryDetail call, so the
     * result, error, broadcast and timer routes cannot each navigate.
     */
    private var hasNavigated: Boolean = false

    private val productCode by lazy { arguments?.getString("EXTRA_PRODUCT_CODE") }
    private val invoiceId by lazy { arguments?.getString("EXTRA_INVOICE_ID") }
    private val pin by lazy { arguments?.getString("EXTRA_PIN") }
    private val password by lazy { arguments?.getString("EXTRA_PASSWORD") }

    private val viewModel by viewModel<InquiryViewModel>()

    private val repository by inject<AppSession>()
    /**
     * These analytics stores are sent only when their data no longer equals a newly constructed
     * default instance.
     */
    private val trxState by lazy {
        AnalyticStore<AnalyticPpobPrepaidResult>(
            AnalyticPpobPrepaidResult(), true
        )
    }

    private val paymentState by lazy {
        AnalyticStore<AnalyticPpobPostpaidResult>(
            AnalyticPpobPostpaidResult(), true
        )
    }

    /**
     * The preference write is launched on lifecycleScope, so it runs asynchronously while the
     * activity is finished right away with RESULT_OK.
     */
    private fun finishAndOpenListTrx() {
        val appSession by inject<AppSession>()
        lifecycleScope.launch { appSession.setBoolean("IS_MENU_HOME_HISTORY", true) }
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * The status defaults to "Pending" for the error, broadcast and timer routes, and only
     * showResult passes "Success".
     */
    private fun openHistoryDetail(receiptNumber: String, isInvoice: Boolean = false, status: String = "Pending") {
        if (!hasNavigated) {
            // Only report the status when the analytic data differs from a fresh instance
            if (trxState.data::class.java.newInstance() != trxState.data) {
                trxState.update { it.transactionStatus = status }
                trxState.send()
            }

            if (paymentState.data::class.java.newInstance() != paymentState.data) {
                paymentState.update { it.transactionStatus = status }
                paymentState.send()
            }

            val intent = Intent(activity, HistoryActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "EXTRA_RECEIPT_NUMBER_HISTORY" to receiptNumber,
                    "EXTRA_IS_INVOICE" to isInvoice,
                    "EXTRA_START_DESTINATION" to "detail-trx"
                )
            )
            // History is launched and the host activity is then finished at once, so
            // handleActivityResult only forwards a result if this fragment still receives it.
            activityResultLauncher.launch(intent)
            finishAndOpenListTrx()
        }
        hasNavigated = true
    }

    private fun showErrorDialog(d: Error) {
        // For error codes "900" and "89", d.status is parsed as ErrorTrxData JSON and no dialog is
        // shown when parsing succeeds, even if the receipt is null. If parsing throws, history
        // opens with an empty receipt and the dialog is still shown below.
        if (d.data == "900" || d.data == "89") {
            try {
                val errorStatus = object : TypeToken<ErrorTrxData>() {}.type
                val errData: ErrorTrxData = Gson().fromJson(d.status, errorStatus)
                val receiptNumber = errData.trxData.receiptNumber
                receiptNumber?.let {
                    openHistoryDetail(it)
                }
                return
            } catch (e: Exception) {
                e.printStackTrace()
                openHistoryDetail("")
            }
        }
        // Codes "02" and "03" become "021" and "031" before reaching DialogFactory, and any other
        // code passes through unchanged.
        val code = when {
            d.data == "02" -> "021"
            d.data == "03" -> "031"

            else -> d.data
        }

        val d1 = Error(d.status, d.message, code)
        // In the dialog action, code "100" opens the app store page and "401" clears the session
        // asynchronously before opening the placeholder screen. Other codes do nothing.
        activity?.let { currentActivity ->
            DialogFactory.show(
                currentActivity, d1.data,
                navigator = getNavigator(), onAction = {
                    when (d1.data) {
                        "100" -> { activity?.let { IntentLauncher.openAppStore(it, "com.example.app") } }
                        "401" -> {
                            lifecycleScope.launch { repository.clearSession() }
                            activity?.let { IntentLauncher.openPlaceholder(it) }
                        }
                    }
                }
            )
        }
    }

    /**
     * After a one-second delay, a blank receipt falls back to the invoice ID with isInvoice set to
     * true. For example, receipt "" and invoice "INV1" give openHistoryDetail("INV1", true,
     * "Success").
     */
    private fun showResult(data: KeyValueData) {
        lifecycleScope.launch {
            delay(1000)
            val receiptNumber = data.trxData.receiptNumber
            openHistoryDetail((receiptNumber.takeUnless { it.isNullOrBlank() } ?: data.trxData.invoiceID), receiptNumber.isNullOrBlank(), "Success")
        }
    }

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleActivityResult)

    /**
     * Any other result code leaves the host activity open.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentEndTransactionBinding =
        FragmentEndTransactionBinding.inflate(layoutInflater)

    /**
     * With no product code, a PIN purchase is confirmed. Otherwise a non-blank PIN takes
     * precedence over the password, and missing arguments are sent as empty strings.
     */
    override fun initializeView(binding: FragmentEndTransactionBinding) {
        hasNavigated = false
        observeWithCallback(viewModel.getInquiryLiveData() to ::showErrorDialog)
        observeWithCallback(viewModel.getKeyValueLiveData() to ::showResult)

        if (productCode.isNullOrBlank()) {
            viewModel.confirmPinPurchase(invoiceId.orEmpty(), pin.orEmpty())
        } else {
            if (!pin.isNullOrBlank()) viewModel.confirmPinTransaction(
                productCode.orEmpty(),
                invoiceId.orEmpty(),
                pin.orEmpty()
            ) else viewModel.confirmPasswordTransaction(
                productCode.orEmpty(),
                invoiceId.orEmpty(),
                password.orEmpty()
            )
        }

        // Opens the history screen after four seconds if no result has navigated yet
        lifecycleScope.launchWhenResumed {
            launch(Dispatchers.Main) {
                delay(4000L)
                // This is a no-op if another route has already navigated, because
                // openHistoryDetail checks hasNavigated.
                openHistoryDetail("")
            }
        }
    }

    /**
     * Paired with the registration in onResume, so broadcast receipts are handled only while the
     * fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(receiptReceiver)
        }
    }

    /**
     * Null or blank receipt numbers are ignored, so only a broadcast with a receipt triggers
     * navigation.
     */
    private val receiptReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val receiptNumber = intent?.getStringExtra("BROADCAST_RECEIPT_NUMBER")
            if (receiptNumber.isNullOrBlank().not()) {
                openHistoryDetail(receiptNumber.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                receiptReceiver, IntentFilter("BROADCAST_RECEIPT_NUMBER")
            )
        }
    }
    companion object
}
