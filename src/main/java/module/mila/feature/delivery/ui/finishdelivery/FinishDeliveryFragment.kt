/*
 * Starts a finishing transaction with the PIN argument and the selected invoice ID, then sends the
 * user to that transaction's history detail screen. Three sources can trigger this. One is the
 * view model's result event, after a one-second delay. Another is a local broadcast carrying a
 * receipt number while the fragment is resumed. The last is certain general errors whose status
 * payload holds transaction data. All three go through showHistory, where the historyOpened flag
 * lets only the first call launch HistoryActivity and finish the host activity with RESULT_OK.
 */
package module.mila.feature.delivery.ui.finishdelivery

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseErrorFragment
import app.crash.CrashReporter
import app.delivery.ui.DeliveryNavigator
import app.delivery.ui.SaveLocationViewModel
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import module.feature.history.ui.HistoryActivity
import module.libraries.common.model.KeyValueData
import module.mila.domain.delivery.data.response.ErrorTrxDataResponse
import module.mila.feature.delivery.databinding.FragmentFinishDeliveryBinding
import finish.FinishViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.observeWithCallback

class FinishDeliveryFragment : BaseErrorFragment<FragmentFinishDeliveryBinding, DeliveryNavigator, FinishViewModel>(){

    private val finishViewModel: FinishViewModel by viewModel()

    /**
     * Set to true after the first showHistory call and never reset, so later triggers do nothing.
     */
    private var historyOpened = false

    override val viewModel: FinishViewModel
        get() = finishViewModel

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){result->
        handleResult(result)
    }

    private val saveLocationViewModel by sharedViewModel<SaveLocationViewModel>()

    /**
     * Empty when the arguments are missing or lack the PIN key.
     */
    private val extraPin by lazy { arguments?.getString(EXTRA_PIN)?:"" }

    private val receiptReceiver = object : BroadcastReceiver(){
        override fun onReceive(ctx: Context?, i: Intent?) {
            val receiptNumber = i?.getStringExtra(BROADCAST_RECEIPT_NUMBER)
            // A null or blank receipt number is ignored, so a broadcast without the extra does not
            // open history.
            if (receiptNumber != null && !receiptNumber.isBlank()){
                showHistory(receiptNumber)
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentFinishDeliveryBinding = FragmentFinishDeliveryBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentFinishDeliveryBinding) {
        super.initializeView(binding)
        requireToolbarController().getAppToolbar().hide()
        with(viewModel){
            observeWithCallback(resultEvent to ::showResult)
            // The invoice ID falls back to empty when nothing is selected in the activity-scoped
            // SaveLocationViewModel, which holds a selection shared across fragments of the same
            // activity.
            startTransaction(extraPin,saveLocationViewModel.selectedKeyValue?.trxData?.invoiceID.orEmpty())
        }
    }

    /**
     * Writes IS_MENU_HOME_HISTORY as true to AppSession in a lifecycle-bound coroutine, then
     * finishes the host activity with RESULT_OK.
     */
    private fun finishAndOpenListTrx(){
        val appSession by lazy {
            get<AppSession>()
        }
        lifecycleScope.launch {
            appSession.setBoolean(IS_MENU_HOME_HISTORY,true)
        }
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Only RESULT_OK from the history screen is passed on to the host activity; any other result
     * code leaves it as is.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK){
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showHistory(receiptNumber: String){
        if (!historyOpened){
            val historyIntent = Intent(activity,HistoryActivity::class.java).apply {
                // Asks HistoryActivity to open straight on its detail-trx destination for this
                // receipt number, flagged as an invoice.
                putExtras(bundleOf(EXTRA_RECEIPT_NUMBER_HISTORY to receiptNumber, EXTRA_IS_INVOICE to true, EXTRA_START_DESTINATION to DETAIL_TRX))
            }
            resultLauncher.launch(historyIntent)
            finishAndOpenListTrx()
        }
        historyOpened = true
    }

    private fun showResult(data: KeyValueData){
        lifecycleScope.launch {
            kotlinx.coroutines.delay(1000)
            showHistory(data.trxData.invoiceID)
        }
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        // Example: code "02" becomes "021" and "03" becomes "031". Any other code, including "900"
        // and "89", passes through unchanged, so the check below sees those two as they arrived.
        val customError = when(error.data){
            GENERAL_ERROR_02->GENERAL_ERROR_02_KD
            GENERAL_ERROR_03->GENERAL_ERROR_03_KD
            else -> error.data
        }
        val err = ResponseMetadata(customError, error.message, error.status)
        // These errors carry transaction data in the status payload; open its history detail instead
        if (err.data == ERROR_TRX_DELIVERY || err.data == ERROR_HIT_TRX){
            try {
                // Parses error.status as JSON into ErrorTrxDataResponse. A null invoice ID skips
                // history. Any parse failure is printed, reported to CrashReporter and opens
                // history with an empty receipt number.
                val errorResponse = Gson().fromJson<ErrorTrxDataResponse>(error.status,object : TypeToken<ErrorTrxDataResponse>(){}.type)
                val trxID = errorResponse.trxData.invoiceID
                if (trxID != null){
                    showHistory(trxID)
                }
            }catch (e: Exception){
                e.printStackTrace()
                CrashReporter.instance.record(e)
                showHistory("")
            }
        }else{
            // Other codes reach the base handler with the remapped code but the original message
            // and status.
            super.handleGeneralError(err)
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Registering here and unregistering in onPause means receipt broadcasts are handled
            // only while the fragment is in the foreground.
            LocalBroadcastManager.getInstance(it).registerReceiver(receiptReceiver, IntentFilter(BROADCAST_RECEIPT_NUMBER))
        }
    }

    override fun onPause() {
        super.onPause()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiptReceiver)
        }
    }

    companion object {
        private const val EXTRA_PIN = "EXTRAS_PIN"
        private const val BROADCAST_RECEIPT_NUMBER = "BROADCAST_RECEIPT_NUMBER"
        private const val IS_MENU_HOME_HISTORY = "IS_MENU_HOME_HISTORY"
        private const val EXTRA_RECEIPT_NUMBER_HISTORY = "EXTRA_RECEIPT_NUMBER_HISTORY"
        private const val EXTRA_IS_INVOICE = "EXTRA_IS_INVOICE"
        private const val EXTRA_START_DESTINATION = "EXTRA_START_DESTINATION"
        private const val DETAIL_TRX = "detail-trx"
        private const val GENERAL_ERROR_02 = "02"
        private const val GENERAL_ERROR_02_KD = "021"
        private const val GENERAL_ERROR_03 = "03"
        private const val GENERAL_ERROR_03_KD = "031"
        private const val ERROR_TRX_DELIVERY = "900"
        private const val ERROR_HIT_TRX = "89"
    }
}
