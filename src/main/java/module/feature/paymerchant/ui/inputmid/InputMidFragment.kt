/*
 * Lets the user choose a merchant by typing its ID or tapping a recent transaction, with a scanner
 * shortcut that opens QR scanning once permissions are granted. Typing and tapping both store the
 * ID in mid and the source in inputMode, then call submitMid, which asks InputMidViewModel to
 * extract merchant data. handleMerchantInfo then either routes to the amount screen or asks
 * InputAmountViewModel for an inquiry, and the inquiry result opens TransactionActivity. Observers
 * registered in observeViewModel drive loading, the history list, error dialogs and a three-step
 * coachmark tour.
 */
package module.feature.paymerchant.ui.inputmid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import id.branero.mila.paymerchant.R
import id.branero.mila.R as RCommon
import kotlinx.coroutines.launch
import app.qr.InfoModel
import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.domain.paymerchant.domain.model.HistoryTransactionData
import module.feature.loading.BlockLoading
import module.feature.paymerchant.databinding.FragmentInputMidBinding
import module.feature.transactions.ui.TransactionActivity
import module.libraries.common.Error
import module.libraries.common.model.KeyValueData
import module.libraries.widget.field.AbstractFieldView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.analytics.PaymentAnalytics
import app.base.BaseErrorFragment
import app.bottomsheet.BottomSheetContent
import app.bottomsheet.BottomSheetHelper
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.bottomsheet.SheetAction
import app.permission2.PermissionCallbacks
import ui.cell.ViewCell
import model.CoachmarkContent
import app.crash.CrashReporter
import delivery.model2.DeliveryItem
import emptystate.EmptyStateAction
import emptystate.EmptyStateViewHolder
import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.show
import historylist.HistoryTransactionAdapter
import app.inputamount.InputAmountViewModel
import paymerchant.inputmid.EntryPoint
import paymerchant.inputmid.RequestType as InputMidRequestType
import paymerchant.inputmid.InputMidViewModel
import app.launcher.IntentLauncher
import ui.list.ListCell
import app.paymerchant.navigation.PaymerchantNavigator
import app.permission.PermissionRequester
import app.progress.CoachmarkPopup
import app.progress.Progress
import auth.pref.AppSession
import app.shimmer.ShimmerItemType.DEFAULT as HistorySkeleton
import app.source2.ImageSource
import templateinfo.TemplateInfoSheet
import app.validation.isEmpty

/**
 * Screen controller whose state lives in mutable fields: the error-retry dialog reuses mid and
 * inputMode from the last submission, so submission paths must set both before calling submitMid.
 */
class InputMidFragment : BaseErrorFragment<FragmentInputMidBinding, PaymerchantNavigator, InputMidViewModel>() {

    override val viewModel: InputMidViewModel by viewModel()
    /**
     * Second view model, used only for the purchase inquiry once merchant data carries a non-zero
     * amount.
     */
    private val inquiryViewModel: InputAmountViewModel by viewModel()

    /**
     * Used only to record the input method (inputMode.label) each time merchant data arrives.
     */
    private val merchantRepository by inject<PaymentAnalytics>()
    /**
     * Used only to clear the session when a dialog for error "401" is confirmed.
     */
    private val mainNavigator by inject<AppSession>()

    /**
     * Starts as MANUAL_INPUT; validateFields only writes error text on the field while it is in
     * this mode.
     */
    private var inputMode = EntryPoint.MANUAL_INPUT
    /**
     * The same list object is given to the adapter at construction and refilled in place by
     * handleHistoryTransaction.
     */
    private var historyTransactions = mutableListOf<HistoryTransactionData>()
    private var mid = ""

    /**
     * Adapter callback: a refresh action reloads history, and every other action treats data as a
     * chosen past transaction and submits its account number.
     */
    private val historyAdapter =
        HistoryTransactionAdapter(historyTransactions) { data, action ->
            when (action) {
                EmptyStateAction.REFRESH_ITEM_CLICK -> {
                    viewModel.fetchHistoryTransaction()
                }
                else -> {
                    inputMode = EntryPoint.LATEST_TRANSACTION
                    // The account number is submitted as the ID without going through
                    // validateFields.
                    mid = data?.accountNumber.toString()
                    submitMid()
                }
            }
        }

    /**
     * TransactionActivity returning RESULT_OK closes the host activity; any other result leaves
     * the user on this screen.
     */
    private val transactionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.finish()
            }
        }

    /**
     * Kept so a new guideline sheet can dismiss one that is still showing.
     */
    private var infoDialog: TemplateInfoSheet? = null

    /**
     * Lazy, so the blocking loader is built on first use and that same value, including a null
     * when no activity is attached, is reused afterwards.
     */
    private val loadingBlock by lazy {
        activity?.let { activity ->
            BlockLoading.create(activity, getString(RCommon.string.label_loading))
        }
    }
    /**
     * Assigned in setupCoachmarks and read by index in handleCoachmarkResult and displayCoachmark.
     */
    private lateinit var coachmarkContentList: List<CoachmarkContent>

    /**
     * Set after the last coachmark step; stops any further popups.
     */
    private var coachmarkFinished = false
    /**
     * Set once the first step has shown, so displayCoachmark will not restart at step 0.
     */
    private var coachmarkDisplayed = false
    /**
     * Ensures the flag from the view model starts the tour at most once per fragment instance.
     */
    private var coachmarkTriggered = false

    override fun inflateBinding(viewGroup: ViewGroup?): FragmentInputMidBinding =
        FragmentInputMidBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentInputMidBinding) {
        super.initializeView(binding)
        // Registers observers and starts the coachmark-flag and history fetches before views and
        // coachmark targets are set up.
        observeViewModel()
        setupViews()
        setupCoachmarks()
    }

    /**
     * History-fetch errors never open a dialog: codes "99", "400", "404", "406" and "408" show the
     * adapter footer, and other codes are ignored.
     */
    override fun handleGeneralError(error: Error) {
        if (error.type == InputMidRequestType.FETCH_HISTORY_TRANSACTION.toString()) {
            when (error.data) {
                "99", "400", "404", "406", "408" -> {
                    historyAdapter.updateFooter(true)
                }
            }
        } else {
            // Every other error opens a dialog keyed by error.data, and only its primary action
            // triggers follow-up work.
            activity?.let { hostActivity ->
                DialogFactory.show(hostActivity, error.data) { action ->
                    if (action == DialogResult.PRIMARY_ACTION) {
                        when (error.data) {
                            "100" -> {
                                activity?.let {
                                    IntentLauncher.openAppStore(it, "com.example.payapp")
                                }
                            }
                            "401" -> {
                                // Clearing the session is a suspend step run in the fragment's
                                // lifecycle scope, while the placeholder screen opens straight
                                // away without waiting for it.
                                lifecycleScope.launch {
                                    mainNavigator.clearSession()
                                }
                                activity?.let {
                                    IntentLauncher.openPlaceholder(it)
                                }
                            }
                            "400", "404", "406", "408" -> {
                                // Retry for "400", "404", "406" and "408": a failed extraction
                                // resubmits the current mid, and any other request refetches the
                                // payment info.
                                if (error.type == InputMidRequestType.EXTRACT_MERCHANT_DATA.toString()) {
                                    submitMid()
                                } else {
                                    viewModel.fetchPaymentInfo()
                                }
                            }
                            else -> {
                                // ignored
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        viewBinding.nextButton.setOnClickListener { onSubmitClicked(it) }
        // Hides the keyboard before the permission request so the result sheet or scanner is not
        // covered.
        viewBinding.edtMid.setScannerListener { activity?.hideKeyboard(); requestCameraPermissions() }
        viewBinding.rvHistoryTrx.adapter = historyAdapter
        // Adds an info icon to the menu that fetches the payment guideline, shown later by
        // openPaymentGuideline.
        updateMenu(
            ViewCell.Icon(ImageSource.ImageRes(R.drawable.ic_medium_outline_information)) {
                viewModel.fetchPaymentInfo()
            }
        )
    }

    /**
     * Each LiveData is paired with its handler, then the two initial fetches run after all
     * observers exist so their results are not missed.
     */
    private fun observeViewModel() = with(viewModel) {
        observeWithCallback(paymentInfo to ::openPaymentGuideline)
        observeWithCallback(extractMerchantData to ::handleMerchantInfo)
        observeWithCallback(events to ::handleGeneralError)
        observeWithCallback(coachmarkFlag to ::handleCoachmarkResult)
        observeWithCallback(loadingVisibility to ::setLoading)
        observeWithCallback(loadingHistory to ::setLoadingHistory)
        observeWithCallback(historyTransactions to ::handleHistoryTransaction)
        fetchCoachmarkFlag()
        fetchHistoryTransaction()

        // Inquiry results come from the second view model and lead to TransactionActivity.
        observeWithCallback(inquiryViewModel.inquiryResultLiveData to ::goToInquiryPage)
    }

    private fun handleMerchantInfo(data: ExtractMerchantData) {
        merchantRepository.trackMidMethodInput(
            listOf(inputMode.label)
        )

        // An amount of 0 means the user still has to enter one, so the data goes to the amount
        // screen; otherwise, for example 25000, the inquiry is created with the string "25000" and
        // an empty third argument.
        if (data.amount == 0L)
            requireAction().navigateToInputAmount(bundleOf("EXTRAS_MERCHANT_DATA" to data))
        else
            inquiryViewModel.createInquiryPurchase(data.merchantCode, "${data.amount}", "")
    }

    private fun goToInquiryPage(data: KeyValueData) {
        // The inquiry data travels to TransactionActivity in its extras under
        // "EXTRA_DATA_INQUIRY".
        val intent = Intent(context, TransactionActivity::class.java).apply {
            putExtras(bundleOf("EXTRA_DATA_INQUIRY" to data))
        }
        transactionLauncher.launch(intent)
    }

    /**
     * Opens the system details page for this app's package, so the user can grant camera access
     * after denying it.
     */
    private fun openAppSettings() {
        activity?.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context?.packageName, null)
            )
        )
    }

    /**
     * Builds the sheet as title and description, a 16 spacer, then one image cell per detail item;
     * with three items only the cell at index 2 hides its divider.
     */
    private fun openPaymentGuideline(info: InfoModel) = info.run {
        val content = mutableListOf<DeliveryItem>()
        content.add(DeliveryItem.TitleDescription(title, description))
        content.add(DeliveryItem.Spacer(16))
        detail.forEachIndexed { index, item ->
            ListCell.ImageUrlCell(item.name, item.icon).apply {
                description = item.description
                if (index == detail.size - 1) isDividerVisible = false
            }.also { content.add(DeliveryItem.Cell(it)) }
        }

        // Any sheet still showing is dismissed first, so repeated info taps never stack sheets.
        if (infoDialog?.isShowing == true)
            infoDialog?.dismiss()
        infoDialog = TemplateInfoSheet.show(requireContext(), content)
            .addAction(getString(R.string.mila_paymerchant_action_ok)) { }
    }

    /**
     * The trimmed field text becomes mid, and validateFields returning true (invalid) blocks
     * submission.
     */
    private fun onSubmitClicked(view: View) {
        inputMode = EntryPoint.MANUAL_INPUT
        mid = viewBinding.edtMid.text.trim().toString()
        if (!validateFields(viewBinding.edtMid))
            submitMid()
    }

    private fun submitMid() {
        viewModel.extractMerchantData(mid)
    }

    /**
     * Asks for camera and storage permissions together; granting opens the QR scanner, and any
     * denial shows the settings sheet.
     */
    private fun requestCameraPermissions() {
        PermissionRequester(this)
            .requestPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            .setDeniedListener(object : PermissionCallbacks {
                override fun onGranted() {
                    requireAction().navigateToScanQr()
                }

                override fun onDenied() {
                    super.onDenied()
                    showCameraPermissionSheet()
                }

                override fun onPermanentlyDenied() {
                    showCameraPermissionSheet()
                }
            })
    }

    /**
     * Starts the tour at step 0 only when the flag is true and the tour has not been triggered
     * yet.
     */
    private fun handleCoachmarkResult(show: Boolean) {
        if (show && !coachmarkTriggered) {
            coachmarkTriggered = true
            displayCoachmark(coachmarkContentList[0])
        }
    }

    /**
     * Defines the three tour steps in order: ID field, scanner icon, recent transactions;
     * displayCoachmark's Progress count of 3 matches this size.
     */
    private fun setupCoachmarks() = with(viewBinding) {
        coachmarkContentList = listOf(
            CoachmarkContent(
                edtMid.viewBinding.areaLayout,
                getString(R.string.mila_paymerchant_coachmark_label_mid),
                getString(R.string.mila_paymerchant_coachmark_desc_mid),
                getString(R.string.mila_paymerchant_bottomsheet_action_entermid)
            ),
            CoachmarkContent(
                edtMid.viewBinding.scannerIcon,
                getString(R.string.mila_paymerchant_coachmark_label_qr),
                getString(R.string.mila_paymerchant_coachmark_desc_qr),
                getString(R.string.mila_paymerchant_bottomsheet_action_entermid)
            ),
            CoachmarkContent(
                clHistoryTrx,
                getString(R.string.mila_paymerchant_coachmark_label_recenttrx),
                getString(R.string.mila_paymerchant_coachmark_desc_recenttrx),
                getString(R.string.mila_paymerchant_coachmark_action_recenttrx)
            )
        )
    }

    /**
     * The view model reports state 0 to show the blocking loader, and every other value dismisses
     * it.
     */
    private fun setLoading(state: Int) {
        when (state) {
            0 -> loadingBlock?.show()
            else -> loadingBlock?.dismiss()
        }
    }

    /**
     * With no cached history, loading hides the list and adds 3 skeleton rows; with cached history
     * it just stops the shimmer; when loading ends the shimmer stops and the list is shown.
     */
    private fun setLoadingHistory(show: Boolean) = with(viewBinding) {
        if (show) {
            if (historyTransactions.isEmpty()) {
                rvHistoryTrx.hide()
                shimmer.addLoadingItem(HistorySkeleton, 3)
            } else {
                shimmer.stopShimmer()
            }
        } else {
            shimmer.stopShimmer()
            rvHistoryTrx.show()
        }
    }

    /**
     * Primary action opens app settings; the secondary action only closes the sheet.
     */
    private fun showCameraPermissionSheet() {
        activity?.let { activity ->
            BottomSheetHelper.show(
                activity,
                BottomSheetContent(
                    title = getString(R.string.mila_paymerchant_bottomsheet_label_cameraaccess),
                    message = getString(R.string.mila_paymerchant_bottomsheet_desc_cameraaccess),
                    imageRes = RCommon.mipmap.il_large_graphicon_general_settings,
                    primaryLabel = getString(R.string.mila_paymerchant_bottomsheet_action_cameraaccess_settings),
                    secondaryLabel = getString(R.string.mila_paymerchant_bottomsheet_action_cameraaccess_cancel)
                )
            ) { action ->
                if (action == SheetAction.PRIMARY_ACTION) {
                    openAppSettings()
                }
            }
        }
    }

    /**
     * A non-empty result replaces the shared list and hides the footer; an empty result keeps
     * existing entries and shows the no-recent-transactions empty state in the footer.
     */
    private fun handleHistoryTransaction(list: List<HistoryTransactionData>) {
        if (list.isNotEmpty()) {
            historyTransactions.clear()
            historyTransactions.addAll(list)
            historyAdapter.setItems(historyTransactions)
            historyAdapter.updateFooter(false)
        } else {
            historyAdapter.updateFooter(
                true,
                EmptyStateViewHolder.ErrorModel(
                    title = R.string.mila_paymerchant_form_label_norecenttrx,
                    description = R.string.mila_paymerchant_form_desc_norecenttrx,
                    image = R.mipmap.il_medium_graphicon_money
                )
            )
        }
    }

    /**
     * Returns true when any field is invalid; currently the only rule is an empty field, and the
     * error text is shown only in manual-input mode.
     */
    private fun validateFields(vararg editTexts: AbstractFieldView<*>): Boolean {
        val context = requireContext()
        var isInvalid = false

        try {
            editTexts.forEach { editText ->
                val errorResId = when {
                    context.isEmpty(editText.text) -> R.string.mila_paymerchant_bottomsheet_alert_midempty
                    else -> 0
                }

                if (errorResId > 0) {
                    if (inputMode == EntryPoint.MANUAL_INPUT)
                        editText.setErrorText(context.getString(errorResId))
                }

                // Once one field fails the result stays true, so a later valid field cannot reset
                // it.
                if (!isInvalid) {
                    isInvalid = errorResId > 0
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
        }

        return isInvalid
    }

    /**
     * Walks the tour recursively: tapping the action at position 0 shows position 1, then 2; at
     * position 2, 3 < 3 fails, so the flag is stored as false and the tour is marked finished.
     */
    private fun displayCoachmark(current: CoachmarkContent, position: Int = 0) {
        // A second call for the first step is ignored once the tour has been displayed, while
        // later steps still pass.
        if (coachmarkDisplayed && position == 0) return
        if (!coachmarkFinished)
            CoachmarkPopup(requireContext()).apply {
                setTargetView(current.targetView)
                setTitle(current.title)
                setMessage(current.message)
                setAction(current.action)
                setProgress(Progress(currentIndex = position, count = 3))
                setActionListener {
                    if (position == 0) coachmarkDisplayed = true
                    if ((position + 1) < coachmarkContentList.size) {
                        displayCoachmark(coachmarkContentList[position + 1], position + 1)
                    } else {
                        viewModel.insertCoachmarkFlagInDatabase(false)
                        coachmarkFinished = true
                    }
                }
            }.show(requireActivity())

        // Marks the tour as displayed and hides the keyboard even when coachmarkFinished skipped
        // the popup.
        coachmarkDisplayed = true
        activity?.hideKeyboard()
    }

    companion object Factory {}
}
