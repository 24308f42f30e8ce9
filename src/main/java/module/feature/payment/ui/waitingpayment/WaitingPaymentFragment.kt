/*
 * Shows an amount and a source-of-funds description taken from the fragment arguments, builds a
 * receive-payment request from them, and submits it when the button is tapped. If the source of
 * funds carries info, a reference-number sheet is shown first. Its callback writes the reference
 * into the shared request and then submits. Three view model streams drive the flow: the loading
 * state toggles a blocking loader, an invoice opens the transaction detail screen, and a message
 * shows an error dialog. The request exists only if arguments were present, because it is built in
 * initializeView.
 */
package module.feature.payment.ui.waitingpayment

import android.content.Intent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.ui.paging.setSafeOnClickListener
import ui.extensions.observeWithCallback
import filter.FilterSheet
import formatting.LocaleNumberFormatter
import id.branero.mila.payment.R
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.domain.payment.domain.model.InvoiceModel
import module.domain.payment.domain.model.SofModel
import module.feature.history.ui.HistoryActivity
import module.feature.loading.BlockLoading
import module.feature.payment.databinding.FragmentWaitingPaymentBinding
import module.libraries.common.Error
import app.payment.navigation.PaymentNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.ReceivePaymentRequest
import module.reference.ReferenceSheet
import auth.pref.AppSession
import app.analytics.ViewUtils
import app.payment.waiting.WaitingPaymentViewModel

class WaitingPaymentFragment : ActionBaseFragment<FragmentWaitingPaymentBinding, PaymentNavigator>() {

    /**
     * Sent as the screen name when tracking this screen.
     */
    private val TAG = WaitingPaymentFragment::class.java.simpleName

    private val viewModel: WaitingPaymentViewModel by viewModel()

    private val paymentUseCase: AppSession by inject()
    /**
     * Built on first use, so it is null if the fragment has no activity at that moment; show and
     * dismiss are then skipped.
     */
    private val loadingBlock by lazy {
        activity?.let {
            BlockLoading.create(it, "")
        }
    }
    private val sofUseCase: FilterSheet by inject()


    private var amount: Long = 0
    private var sof: SofModel? = null
    private var paymentRequest: ReceivePaymentRequest? = null

    /**
     * Kept so that a sheet which is still open can be dismissed before a new one is created, which
     * keeps sheets from stacking on repeated taps.
     */
    private var amountBottomSheet: ReferenceSheet? = null

    /**
     * Kept for the same reason as the sheet: an error dialog that is still showing is closed
     * before the next one opens.
     */
    private var activeDialog: AppDialog? = null
    override fun inflateBinding(container: ViewGroup?): FragmentWaitingPaymentBinding {
        return FragmentWaitingPaymentBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentWaitingPaymentBinding) {
        super.initializeView(binding)
        activity?.let {
            ViewUtils.trackScreen(
                activity = it,
                screenName = TAG
            )
        }

        // A missing amount becomes 0, and a missing source gives sofId 0, an empty sofName and no
        // description. refNumber starts empty and changes only through the reference sheet.
        arguments?.let { bundle ->
            amount = bundle.getLong("EXTRA_AMOUNT", 0)
            sof = bundle.getParcelable("EXTRA_SOF")
            showAmount(amount)
            showSofDescription(sof)
            paymentRequest = ReceivePaymentRequest(
                amount = amount,
                sofId = sof?.id ?: 0,
                sofName = sof?.name ?: "",
                refNumber = ""
            )
        }

        // observable
        observeWithCallback(viewModel.loadingVisibility to { state: Int ->
            handleLoadingState(state, "Loading")
        })

        // Each invoice emission leaves this screen for the history detail page.
        observeWithCallback(viewModel.invoice to ::openDetailTransactionPage)

        observeWithCallback(viewModel.message to ::showErrorDialog)

        // set onclick for submit button
        binding.btnPaymentReceived.setSafeOnClickListener {
            handleSofPayment()
        }
    }

    private fun handleSofPayment() {
        // A null source, or one without info, goes straight to submission.
        if (sof?.isWithInfo == true) {
            showUpdateAmountBottomSheet()
        } else {
            submitPaymentRequest()
        }
    }


    private fun openDetailTransactionPage(model: InvoiceModel) {
        // These extras make HistoryActivity open straight on the detail of this invoice, marked as
        // an invoice.
        val intent = Intent(activity, HistoryActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "EXTRA_RECEIPT_NUMBER_HISTORY" to model.invoiceId,
                    "EXTRA_IS_INVOICE" to true,
                    "EXTRA_START_DESTINATION" to "detail-trx",
                    "EXTRA_DIRECT_PAGE" to true
                )
            )
        }
        startActivity(intent)
        // Finishing the host activity keeps back navigation from returning to the waiting screen
        // after payment.
        activity?.finish()
    }

    private fun showUpdateAmountBottomSheet() {
        amountBottomSheet?.dialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // A null or empty reference leaves refNumber unchanged, empty at first, but the request is
        // still submitted.
        amountBottomSheet = ReferenceSheet(
            onReferenceSet = { referenceNumber ->
                if (!referenceNumber.isNullOrEmpty()) {
                    paymentRequest?.refNumber = referenceNumber
                }
                submitPaymentRequest()
            }
        )
        amountBottomSheet?.show(childFragmentManager, "UpdateAmountExpenseBottomSheet")
    }

    private fun submitPaymentRequest() {
        // Records the selected payment method name and amount with the filter sheet before the
        // request goes to the view model.
        sofUseCase.selectPaymentMethod(listOf(sof?.name.toString()), amount.toInt())
        paymentRequest?.let { request ->
            viewModel.receivePayment(request)
        }
    }

    private fun showAmount(amount: Long) {
        val formattedAmount = LocaleNumberFormatter.formatAmount(amount)
        viewBinding.txtAmount.text = getString(R.string.rp, formattedAmount)
    }

    private fun showSofDescription(sof: SofModel?) {
        if (sof != null) {
            // These defaults apply when the id matches none of the three types, so any unknown
            // source shows the cash icon and text.
            var icon = "il_medium_inline_cash.json"
            var stringRes = R.string.mila_payment_confirmation_desc_cash
            when (sof.id) {
                SofModel.PaymentType.CASH.id -> {
                    icon = "il_medium_inline_cash.json"
                    stringRes = R.string.mila_payment_confirmation_desc_cash
                }

                SofModel.PaymentType.DEBIT_CREDIT.id -> {
                    icon = "il_medium_inline_debit_credit.json"
                    stringRes = R.string.mila_payment_confirmation_desc_edc
                }

                SofModel.PaymentType.TRANSFER.id -> {
                    icon = "il_medium_inline_transfer.json"
                    stringRes = R.string.mila_payment_confirmation_desc_transfer
                }
            }
            with(viewBinding) {
                imgBigIcon.setAnimation(icon)
                txtDescription.text = getString(stringRes)
            }
        }
    }

    private fun showErrorDialog(metadata: Error) {
        activity?.let { context ->
            activeDialog?.let { dialog ->
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }

            // The error's data string is used as the dialog code. On the primary action, "401"
            // clears the session in a coroutine and opens the placeholder screen without waiting
            // for the clear. "100" opens the store page for the given package. Other codes only
            // close the dialog.
            activeDialog = DialogFactory.showDialog(
                activity = context,
                code = metadata.data,
                onAction = { if (it == DialogResult.PRIMARY_ACTION)
                    when (metadata.data) {
                        "401" -> {
                            lifecycleScope.launch {
                                paymentUseCase.clearSession()
                            }
                            activity?.let { IntentLauncher.openPlaceholder(it) }
                        }
                        "100" -> activity?.let { IntentLauncher.openAppStore(it, "com.example.merchant") }
                    }
                },
                navigator = getNavigator()
            )
        }
    }

    private fun showLoading(message: String){
        loadingBlock?.apply {
            setMessage(message)
            show()
        }
    }

    private fun dismissLoading(){
        loadingBlock?.dismiss()
    }

    // a state of 0 means loading is in progress
    private fun handleLoadingState(state: Int, message: String){
        // Only state 0 shows the loader, with the message passed in, for example "Loading". Any
        // other value, such as 1, dismisses it.
        return if(state == 0) {
            showLoading(message)
        } else {
            dismissLoading()
        }
    }
}
