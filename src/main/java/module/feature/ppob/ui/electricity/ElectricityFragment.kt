/*
 * Runs an electricity purchase screen with a prepaid tab and a postpaid tab; selecting a tab
 * switches the view model's payment type, and the observer for that type changes which controls
 * are shown. The user enters a customer ID and then either taps a denomination (prepaid) or
 * presses the next button (postpaid). After the ID passes validation, submitInquiry asks the view
 * model for an inquiry and fills in the analytics events. When the view model publishes the
 * inquiry result, trackInquiry fills those events further and TransactionActivity is launched;
 * when it returns, the host activity finishes and the cached analytics are cleared. On start, a
 * stored PIN flag may send the user through a verification flow first. The customer ID, the
 * selected denomination and the analytics objects are fragment state shared by these steps, and a
 * retry reuses them.
 */
package module.feature.ppob.ui.electricity

import analytics.AnalyticStore as AnalyticData
import analytics.AnalyticEvent as AnalyticModel
import pp.DenomAdapter
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ActivityNavigationFragment as BaseFragment
import com.google.android.material.tabs.TabLayout
import ui.recyclerview.spacing.ItemSpacingDecoration
import app.bottomsheet.DialogResult
import app.bottomsheet.DialogFactory as ErrorDialogHelper
import app.analytics.ppob.AnalyticPpobPostpaidConfirmed as PostpaidConfirmedEvent
import app.analytics.ppob.AnalyticPpobPostpaidResult as PostpaidResultEvent
import app.analytics.ppob.AnalyticPpobPrepaidConfirmed as PrepaidConfirmedEvent
import app.analytics.ppob.AnalyticPpobPrepaidResult as PrepaidResultEvent
import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.show
import model2.FieldType
import id.branero.mila.ppob.R
import id.branero.mila.R as resCommon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher.navigateHome
import app.launcher.IntentLauncher.openAppStore
import app.launcher.IntentLauncher.openPlaceholder
import module.domain.ppob.domain.model.Denom
import module.domain.transactions.domain.model.TrxData
import module.feature.loading.BlockLoading
import module.feature.ppob.databinding.FragmentElectricityBinding
import op.ElectricityViewModel
import op.ElectricityViewModel.Companion.PaymentType as PlnProductType
import module.feature.transactions.ui.TransactionActivity
import module.libraries.common.Error
import module.libraries.common.model.KeyValueData
import module.libraries.common.widget.addTabSelectedListener
import module.libraries.common.widget.setTabTitles
import app.verification.nav.VerificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.confirmation.ConfirmationDialog as PinBottomSheet
import auth.pref.AppSession as UserPreferences
import shimmer.DenomShimmerItem
import app.errors3.ErrorDialog
import app.validation.InputValidator

/**
 * Acts as its own tab listener, so onTabSelected is the only place the prepaid or postpaid switch
 * is made.
 */
class ElectricityFragment : BaseFragment<FragmentElectricityBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Its observed values are wired in initializeView, and this fragment reacts to them only
     * through the handle* callbacks.
     */
    private val inquiryViewModel: ElectricityViewModel by viewModel()
    /**
     * Null until trackInquiry runs; after that it wraps whichever confirmed event matches the
     * payment type at that moment. finishAndReleaseAnalytics clears its cache.
     */
    private var analyticDataConfirmed: AnalyticData<AnalyticModel>? = null
    private var analyticDataResult: AnalyticData<AnalyticModel>? = null
    override fun inflateBinding(container: ViewGroup?): FragmentElectricityBinding {
        return FragmentElectricityBinding.inflate(layoutInflater)
    }
    /**
     * The four event objects are created once and changed in place. submitInquiry writes the
     * transaction fields and trackInquiry later adds the invoice and response type, so a second
     * inquiry overwrites the values from the first.
     */
    private val confirmAnalytics by lazy {
        PrepaidConfirmedEvent()
    }
    private val resultAnalytics by lazy {
        PrepaidResultEvent()
    }
    private val inquiryAnalytics by lazy {
        PostpaidConfirmedEvent()
    }
    private val inquiryResultAnalytics by lazy {
        PostpaidResultEvent()
    }

    /**
     * Evaluated only once. If it is first read while no activity is attached, it stays null, and
     * every later show or dismiss through it does nothing.
     */
    private val loadingDialog by lazy {
        activity?.let {
            BlockLoading.create(it, getString(resCommon.string.label_loading))
        }
    }

    private val userPrefs : UserPreferences by inject()

    private val titlePage by lazy {
        arguments?.getString("EXTRA_TITLE_PAGE")
    }

    private val menuType by lazy {
        arguments?.getString("EXTRA_MENU_TYPE")
    }

    /**
     * Written on each denomination tap or next press and read again when the inquiry error dialog
     * retries, so a retry resends the last submitted values.
     */
    private var customerId = ""
    private var selectedDenomId = 0
    private var selectedDenomName = ""

    /**
     * On a tap, the current ID and the tapped denomination are stored before validation, so they
     * are updated even when validation then fails and no inquiry is sent.
     */
    private val denomAdapter by lazy {
        DenomAdapter().apply {
            setItemClickListener { denom ->
                customerId = viewBinding.customerIdInput.text
                selectedDenomId = denom.id
                selectedDenomName = denom.name
                if (InputValidator.validateField(requireContext(), customerId, viewBinding.customerIdInput, FieldType.PLN_CUSTOMER_ID)) {
                    submitInquiry(customerId, selectedDenomId)
                }
            }
        }
    }

    companion object {}

    override fun initializeView(binding: FragmentElectricityBinding) {
        val context = requireContext()
        setupTabs()
        binding.textTitle.text = titlePage
        binding.toolbar.setNavigationOnClickListener{ activity?.finish() }
        binding.buttonNext.setOnClickListener {
            this@ElectricityFragment.customerId = binding.customerIdInput.text
            this@ElectricityFragment.selectedDenomId = it.id
            // Validation runs against the PLN customer ID rules; submitInquiry is called only when
            // the field passes.
            if (InputValidator.validateField(context, customerId, binding.customerIdInput, FieldType.PLN_CUSTOMER_ID)) {
                submitInquiry(
                    customerId,
                    selectedDenomId
                )
            }
        }
        binding.recyclerDenom.apply {
            // Two columns. The spacing decoration gets the same count of 2, so the gaps match the
            // grid.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(resCommon.dimen.standard_margin_2x),
                    2
                )
            )
            adapter = denomAdapter
        }
        binding.shimmerLoading.apply {
            // Six placeholder items fill the shimmer grid while denominations load; handleLoading
            // swaps it with the real list.
            this.addLoadingItem(DenomShimmerItem, 6)
            setLayoutManager(
                GridLayoutManager(requireContext(), 2))
        }
        inquiryViewModel.apply {
            // The denomination request starts before the observers are attached, so its results
            // and loading state reach the callbacks registered on the next lines.
            fetchDenomByCode()
            observeWithCallback(denoms to ::handleDenoms)
            observeWithCallback(paymentType to ::handlePlnProductType)
            observeWithCallback(loadingVisibility to ::handleLoading)
            observeWithCallback(buttonVisibility to ::handleLoadingDialog)
            observeWithCallback(inquiryError to ::handleInquiryError)
            observeWithCallback(denomError to ::handleGeneralError)
            observeWithCallback(keyValue to ::handleInquiry)
        }
        // Runs on every view initialization. The prompt therefore appears again whenever the view
        // is rebuilt and the flag is still false.
        checkPin()
    }

    private fun checkPin() {
        lifecycleScope.launch {
            // The sheet is shown only when the stored flag is false. Its primary action starts the
            // PIN flow through pinLauncher, and no handler is attached to the secondary action
            // here.
            if (!userPrefs.getBoolean("USER_HAS_PIN")) {
                val bottomSheet = PinBottomSheet.show(
                    requireContext(),
                    getString(R.string.mila_verifications_pin_bottomsheet_label_pin),
                    getString(R.string.mila_verifications_pin_bottomsheet_desc_pin),
                    R.mipmap.il_medium_inline_create_pin,
                ).setPrimaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_now)) {
                    pinLauncher.launch(
                        listOf(
                            "EXTRA_NAVIGATE_TO" to 104,
                            "FOR_PIN_EXTRAS" to true
                        )
                    )
                }.setSecondaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_later))
                bottomSheet.show()
            }
        }
    }

    /**
     * The launchers are created as field initializers, so they are registered while the fragment
     * is being constructed, which registerForActivityResult requires.
     */
    private val pinLauncher = registerForActivityResult(VerificationNavigator()) {
        onPinResult(it)
    }

    private val pageLauncher = registerForActivityResult(VerificationNavigator()) {
        onPageResult(it)
    }

    private val transactionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onTransactionResult(it) }

    /**
     * The activity finish is requested first and the caches are cleared right after, in the same
     * call. Either cache is skipped if trackInquiry never ran.
     */
    private fun finishAndReleaseAnalytics() {
        activity?.finish()
        analyticDataConfirmed?.clearCache()
        analyticDataResult?.clearCache()
    }

    private fun handleDenoms(list: List<Denom>) {
        denomAdapter.replaceItems(list)
    }

    private fun handleGeneralError(error: Error) {
        showErrorDialog(error, ElectricityRequestType.DENOM)
    }

    private fun handleInquiry(data: KeyValueData) {
        navigateToTransaction(data)
    }

    private fun handleInquiryError(error: Error) {
        showErrorDialog(error, ElectricityRequestType.INQUIRY)
    }

    /**
     * The denomination list loading state drives the shimmer, and the separate button state drives
     * the blocking dialog; see showLoading.
     */
    private fun handleLoading(state: Int) {
        showLoading(state, ElectricityRequestType.DENOM)
    }

    private fun handleLoadingDialog(state: Int) {
        showLoading(state, ElectricityRequestType.INQUIRY)
    }

    /**
     * For prepaid, denominations are fetched again, the keyboard is closed and the next button is
     * hidden, because a tap on a denomination submits the inquiry. For postpaid, the list is
     * hidden and the button is shown. Both branches clear the input error and the error state
     * view.
     */
    private fun handlePlnProductType(paymentType: PlnProductType) {
        with(viewBinding) {
            if (paymentType == PlnProductType.PREPAID) {
                recyclerDenom.show()
                inquiryViewModel.fetchDenomByCode()
                activity?.hideKeyboard()
                customerIdInput.error = ""
                linearButtonContainer.hide()
                contentState.hide()
            } else {
                customerIdInput.error = ""
                recyclerDenom.hide()
                linearButtonContainer.show()
                contentState.hide()
            }

        }
    }

    private fun setupTabs() {
        viewBinding.tabMenu.apply {
            setTabTitles(
                listOf(
                    R.string.action_prepaid_electricity,
                    R.string.action_postpaid_electricity
                )
            )
            addTabSelectedListener(this@ElectricityFragment)
        }
    }

    /**
     * The first parameter receives the customer ID, despite its name. createInquiry is called
     * before the analytics fields are set, and menuType must be among the arguments: when it is
     * null, the first !! throws after the request has already been started.
     */
    private fun submitInquiry(selectedName: String, denomId: Int) {
        // Worked example: with PREPAID and denomination 7, the call is createInquiry("TokenPLN",
        // id, 7). With any other value, including a null type, it is ("PascaPLN", id, 0).
        val type =
            if (inquiryViewModel.paymentType.value == PlnProductType.PREPAID) "TokenPLN" else "PascaPLN"
        // Only prepaid tokens carry a denomination
        val denom = if (inquiryViewModel.paymentType.value == PlnProductType.PREPAID) denomId else 0
        inquiryViewModel.createInquiry(type, selectedName, denom)
        confirmAnalytics.apply {
            transactionType = menuType!!
            merchantName = "PLN"
            telcoTopupType = type
            denomName = selectedDenomName
        }
        resultAnalytics.apply {
            transactionType = menuType!!
            merchantName = "PLN"
            telcoTopupType = type
            denomName = selectedDenomName
        }
        inquiryAnalytics.apply {
            transactionType = menuType!!
            merchantName = "PLN"
        }
        inquiryResultAnalytics.apply {
            transactionType = menuType!!
            merchantName = "PLN"
        }
    }

    /**
     * A cancel finishes the screen. OK with extras opens the next verification step and passes on
     * the session ID, or an empty string if there is none. OK without extras, and any other result
     * code, leaves the screen as it is.
     */
    private fun onPinResult(m: Pair<Int, Intent?>) {
        m.first.takeIf { m.first == Activity.RESULT_CANCELED }?.let {
            finishAndReleaseAnalytics()
        }
        m.first.takeIf { m.first == Activity.RESULT_OK }?.let {
            m.second?.extras?.let {
                pageLauncher.launch(
                    listOf(
                        "EXTRA_NAVIGATE_TO" to 101,
                        "SESSION_ID_EXTRAS" to (it.getString("SESSION_ID_EXTRAS") ?: "")
                    )
                )
            }
        }
    }

    /**
     * Both OK and cancel finish the host activity, but only cancel also clears the analytics
     * caches.
     */
    private fun onPageResult(m: Pair<Int, Intent?>) {
        m.first.takeIf { m.first == Activity.RESULT_OK }?.let {
            activity?.finish()
        }
        m.first.takeIf { m.first == Activity.RESULT_CANCELED }?.let {
            finishAndReleaseAnalytics()
        }
    }

    /**
     * The result is ignored: however the transaction screen ends, this screen finishes.
     */
    private fun onTransactionResult(activityResult: ActivityResult) {
        finishAndReleaseAnalytics()
    }

    /**
     * A state of 0 means loading is in progress, and any other value means it is done. Example:
     * DENOM with 0 shows the shimmer and hides the list, while INQUIRY with 1 dismisses the
     * blocking dialog.
     */
    private fun showLoading(state: Int, electricityRequestType: ElectricityRequestType) {
        if (electricityRequestType == ElectricityRequestType.DENOM) {
            if (state == 0) {
                viewBinding.shimmerLoading.show()
                viewBinding.recyclerDenom.hide()
            } else {
                viewBinding.shimmerLoading.hide()
                viewBinding.recyclerDenom.show()
            }
        } else {
            if (state == 0) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * trackInquiry runs before the launch, so the analytics wrappers exist by the time the
     * transaction screen can return.
     */
    private fun navigateToTransaction(data: KeyValueData) {
        trackInquiry(data)
        val intent = Intent(context, TransactionActivity::class.java)
        intent.putExtras(bundleOf("EXTRA_DATA_INQUIRY" to data))
        transactionLauncher.launch(intent)
    }

    private fun trackInquiry(data: KeyValueData) {
        // The two event pairs get the same mapping written two ways: a Pending status gives
        // "Async", and any other status gives "Sync".
        if (data.trxData.trxStatus != TrxData.TrxStatus.Pending.name) confirmAnalytics.transactionResponseType =
            "Sync" else confirmAnalytics.transactionResponseType = "Async"
        confirmAnalytics.invoiceId = data.trxData.invoiceID

        resultAnalytics.invoiceId = data.trxData.invoiceID

        if (data.trxData.trxStatus == TrxData.TrxStatus.Pending.name) inquiryAnalytics.transactionResponseType =
            "Async" else inquiryAnalytics.transactionResponseType = "Sync"
        inquiryAnalytics.invoiceId = data.trxData.invoiceID


        inquiryResultAnalytics.invoiceId = data.trxData.invoiceID

        // The payment type is read again at this point, so switching tabs between submitting and
        // receiving the result selects the other pair of wrappers. New wrappers replace any
        // earlier ones.
        if (inquiryViewModel.paymentType.value == PlnProductType.PREPAID) {
            analyticDataConfirmed = AnalyticData(PrepaidConfirmedEvent())
            analyticDataResult = AnalyticData(PrepaidResultEvent())
            analyticDataConfirmed?.setData(confirmAnalytics)
            analyticDataResult?.setData(resultAnalytics)
        } else {
            analyticDataConfirmed = AnalyticData(PostpaidConfirmedEvent())
            analyticDataResult = AnalyticData(PostpaidResultEvent())
            analyticDataConfirmed?.setData(inquiryAnalytics)
            analyticDataResult?.setData(inquiryResultAnalytics)
        }
    }

    private fun showErrorDialog(data: Error, electricityRequestType: ElectricityRequestType) {
        // Nothing is shown when the fragment is not attached to an activity.
        val context = activity ?: return
        with(viewBinding) {
            // A denomination load error replaces the list and the next button with an offline
            // state view. Its action button hides that view and then reacts to the code: it
            // refetches for 400, 404 or 408, clears the session and opens the placeholder for 401,
            // opens the store page for 100, goes home for 100006, and does nothing for any other
            // code.
            if (electricityRequestType == ElectricityRequestType.DENOM) {
                contentState.show()
                contentState.setTitle(context.getString(resCommon.string.mila_common_emptystate_offline_label))
                contentState.setDescription(context.getString(resCommon.string.mila_common_emptystate_offline_desc))
                contentState.setImage(resCommon.mipmap.image_no_internet_connection)

                contentState.setActionButton(
                    context.getString(resCommon.string.error_failed_load_page_action)
                ) {
                    contentState.hide()
                    when (data.data) {
                        "100006" -> activity?.let { navigateHome(it) }
                        "400", "404", "408" -> {
                            inquiryViewModel.fetchDenomByCode()
                        }
                        "401" -> {
                            // The session is cleared in the activity's scope and is not awaited,
                            // so openPlaceholder starts before clearing has finished.
                            context.lifecycleScope.launch {
                                userPrefs.clearSession()
                            }
                            activity?.let { openPlaceholder(it) }
                        }
                        "100" -> activity?.let { openAppStore(it, "com.example.app") }
                    }
                }
                recyclerDenom.hide()
                linearButtonContainer.hide()
            } else {
                // Only codes 400, 404 and 408 give the dialog a second action label. Its primary
                // action resends the stored customer ID and denomination.
                val errorDialog = when (data.data) {
                    "400", "404", "408" -> ErrorDialog(secondActionLabel = context.getString(resCommon.string.toogle_hide))

                    else -> ErrorDialog()
                }
                context.hideKeyboard()
                context.let {
                    context.lifecycleScope.launch {
                        // The keyboard is closed first, and the dialog appears half a second
                        // later.
                        delay(500L)
                        ErrorDialogHelper.show(
                            it,
                            data.data,
                            errorDialog = errorDialog,
                            onAction = { actionType ->
                                when (actionType) {
                                    // Only the primary action is handled; every other dialog
                                    // result is ignored. A code outside the listed ones only
                                    // closes the dialog.
                                    DialogResult.PRIMARY_ACTION -> when (data.data) {
                                        "100" -> {
                                            openAppStore(context, "com.example.app")
                                        }
                                        "400", "404", "408" -> {
                                            submitInquiry(customerId, selectedDenomId)
                                        }
                                        "401" -> {
                                            context.lifecycleScope.launch {
                                                userPrefs.clearSession()
                                            }
                                            openPlaceholder(context)
                                        }
                                        "100006" -> {
                                            activity?.let { navigateHome(it) }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets the tab title to the normal style. Tabs without a custom view or a title view are
     * skipped.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(resCommon.id.tv_tab_title)?.let {
            TextViewCompat.setTextAppearance(it, resCommon.style.MilaTabLayout)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(resCommon.id.tv_tab_title)?.let { title ->
            TextViewCompat.setTextAppearance(title, resCommon.style.MilaTabLayoutSelected)
            // The prepaid tab is recognised by its title text, so every other tab switches to
            // postpaid. A tab without a custom title view changes nothing.
            if (title.text == getString(R.string.action_prepaid_electricity))
                inquiryViewModel.switchToPrepaid()
            else
                inquiryViewModel.switchToPostpaid()
        }
    }
}
