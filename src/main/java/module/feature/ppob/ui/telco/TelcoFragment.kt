/*
 * Lets the user buy mobile airtime or a data package for a typed phone number. Typing resolves an
 * operator from the first four digits, shows the tabs and asks the view model for denominations of
 * the current product type. The view model's streams feed product ids, the two lists, loading
 * states, errors and the inquiry result back into the handlers registered in initializeView.
 * Tapping a denomination validates the number, stores it with the chosen item and creates an
 * inquiry, whose result opens the transaction screen; returning from it finishes the host
 * activity. A missing PIN starts a two-step verification chained through result launchers.
 */
package module.feature.ppob.ui.telco

import ppob.telco.AirtimeAdapter
import ppob.telco.PackageAdapter
import ppob.telco.DenomItem as ProductItem
import analytics.AnalyticStore
import app.analytics.ppob.AnalyticPpobPrepaidConfirmed
import app.analytics.ppob.AnalyticPpobPrepaidResult
import android.app.Activity
import android.content.Intent
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import model.OperatorResponse
import com.google.android.material.tabs.TabLayout
import app.confirmation.ConfirmationDialog
import ui.recyclerview.spacing.ItemSpacingDecoration
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.errors3.ErrorDialog
import model2.FieldType
import id.branero.mila.ppob.R
import id.branero.mila.R as resCommon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import app.catalog2.Menu2
import module.domain.transactions.domain.model.TrxData
import module.feature.loading.BlockLoading
import module.feature.ppob.databinding.FragmentTelcoBinding
import telco.TelcoViewModel
import telco.TelcoViewModel.Companion.ListModeProduct
import module.feature.transactions.ui.TransactionActivity
import module.libraries.common.Error
import module.libraries.common.model.KeyValueData
import module.libraries.common.widget.MilaInputText
import module.libraries.common.widget.addTabSelectedListener
import module.libraries.common.widget.setTabTitles
import app.navigation2.NavigationActions
import app.verification.nav.VerificationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.pref.AppSession
import shimmer.DenomShimmerItem
import ui.extensions.TelcoPrefixResolver
import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.show
import app.validation.InputValidator

class TelcoFragment : ActionBaseFragment<FragmentTelcoBinding, NavigationActions>(),
    TabLayout.OnTabSelectedListener {

    // The fragment's own toolbar carries the title and back; the host's toolbar stays hidden.
    override val showTitle = false

    /**
     * Holds the current product type and the streams observed in initializeView; every fetch and
     * inquiry in this class goes through it.
     */
    private val viewModel: TelcoViewModel by viewModel()

    /**
     * Both adapters are created in setupAdapters and touched by the phone watcher, so
     * setupAdapters must run before any text can change.
     */
    private lateinit var adapterAirtime: AirtimeAdapter
    private lateinit var adapterPackage: PackageAdapter
    /**
     * Filled by the product-info observers; until one fires the value stays empty, and
     * handleInquiry would send that empty code.
     */
    private var productIdAirtime: String = ""
    private var productIdPackage: String = ""

    /**
     * The number, denomination id and name from the last valid tap, kept so an inquiry error
     * dialog can retry the same inquiry.
     */
    private var phoneNumber: String = ""
    private var denomId: Int = 0
    private var denomName: String = ""

    /**
     * Two analytics records updated side by side; the airtime one also receives the transaction
     * response type, the package one only the invoice.
     */
    private val analyticAirtime by lazy { AnalyticStore(AnalyticPpobPrepaidConfirmed(), true) }
    private val analyticPackage by lazy { AnalyticStore(AnalyticPpobPrepaidResult(), true) }

    /**
     * Falls back to the default title when the key is absent, but is null when the fragment has no
     * arguments at all.
     */
    private val titlePage by lazy { arguments?.getString("EXTRA_TITLE_PAGE", getString(R.string.title_pulsa_activity)) }
    private val menuType by lazy { arguments?.getString("EXTRA_MENU_TYPE") }

    /**
     * Created lazily on the first inquiry loading event, so requireContext is only called once the
     * fragment is attached.
     */
    private val loadingDialog by lazy { BlockLoading.create(requireContext(), getString(resCommon.string.label_loading)) }
    private val appSession: AppSession by inject()

    override fun inflateBinding(container: ViewGroup?): FragmentTelcoBinding {
        return FragmentTelcoBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: tabs and adapters exist before observers can deliver data, and the PIN check
     * runs last once the screen is built.
     */
    override fun initializeView(binding: FragmentTelcoBinding) {
        super.initializeView(binding)
        setupTabs()

        binding.apply {
            textTitle.text = titlePage
            toolbar.setNavigationOnClickListener { activity?.finish() }

            setupAdapters()
            setupPhoneInput()

            // Six placeholder cells in a two-column grid stand in for denominations while a fetch
            // runs.
            shimmerLoading.apply {
                addLoadingItem(DenomShimmerItem, 6)
                setLayoutManager(GridLayoutManager(requireContext(), 2))
            }
        }

        // Each stream is paired with its handler; the denomination and inquiry streams share
        // showLoadingState and showError, told apart by a TelcoScreen value.
        viewModel.apply {
            observeWithCallback(airtimeInfoData to ::handleProductAirtime)
            observeWithCallback(packageInfoData to ::handleProductPackage)
            observeWithCallback(airtimeDenoms to ::handleShowAirtime)
            observeWithCallback(packageDenoms to ::handleShowPackage)
            observeWithCallback(productType to ::handleProductMode)
            observeWithCallback(loadingVisibility to ::handleLoadingDenom)
            observeWithCallback(loadingVisibility3 to ::handleLoadingInquiry)
            observeWithCallback(packageErrorData to ::handleErrorInquiry)
            observeWithCallback(airtimeErrorData to ::handleErrorDenom)
            observeWithCallback(inquiryResultData to ::openConfirmationPage)
        }

        checkPin()
    }

    /**
     * Any error panel is cleared on a tab switch. The tab is chosen by comparing its title text
     * with the airtime string, so any other title, including a changed label, selects packages.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(resCommon.id.tv_tab_title)?.apply {
            TextViewCompat.setTextAppearance(this, R.style.MilaTabLayoutSelected)
            viewBinding.contentState.hide()
            if (text == getString(R.string.action_airtime)) {
                viewModel.selectAirtime()
            } else {
                viewModel.selectPackage()
            }
        }
    }

    /**
     * Only restores the unselected text style; the product type changes in onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(resCommon.id.tv_tab_title)?.apply {
            TextViewCompat.setTextAppearance(this, R.style.MilaTabLayout)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    private fun setupTabs() {
        viewBinding.tabMenu.apply {
            // Tab order is airtime first, data second; onTabSelected relies on the title text, not
            // on this position.
            setTabTitles(listOf(R.string.action_airtime, R.string.action_data))
            addTabSelectedListener(this@TelcoFragment)
        }
    }

    /**
     * Reads the PIN flag in a coroutine; when the flag is false a dialog offers to create one now
     * or later, and the later action just dismisses it.
     */
    private fun checkPin() {
        lifecycleScope.launch {
            if (!appSession.getBoolean("USER_HAS_PIN")) {
                ConfirmationDialog.show(
                    requireContext(),
                    getString(R.string.mila_verifications_pin_bottomsheet_label_pin),
                    getString(R.string.mila_verifications_pin_bottomsheet_desc_pin),
                    R.mipmap.il_medium_inline_create_pin,
                ).setPrimaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_now)) {
                    // Starts the first verification step; its result callback in
                    // airtimeResultLauncher decides whether a second step follows.
                    airtimeResultLauncher.launch(listOf(
                        "EXTRA_NAVIGATE_TO" to 104,
                        "FOR_PIN_EXTRAS" to true
                    ))
                }.setSecondaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_later))
                    .show()
            }
        }
    }

    private fun handleProductAirtime(productId: String) {
        productIdAirtime = productId
    }

    private fun handleProductPackage(productId: String) {
        productIdPackage = productId
    }

    /**
     * Called whenever the product type changes. The fetch runs only with at least four characters
     * typed (the length check makes the empty check redundant); a null mode fetches nothing.
     */
    private fun handleProductMode(mode: ListModeProduct) {
        val phoneNumber = viewBinding.phoneInput.text
        if (phoneNumber.isNotEmpty() && phoneNumber.length > 3) {
            when (mode) {
                ListModeProduct.AIRTIME -> viewModel.fetchAirtime(phoneNumber)
                ListModeProduct.PACKAGE -> viewModel.fetchPackage(phoneNumber)
                else -> Unit
            }
        }
    }

    /**
     * A non-empty list shows the airtime grid and hides the rest; an empty list shows the
     * coming-soon layout instead of both lists.
     */
    private fun handleShowAirtime(data: List<ProductItem>) {
        viewBinding.apply {
            if (data.isNotEmpty()) {
                recyclerAirtime.show()
                recyclerPackage.hide()
                layoutComingSoon.hide()
                adapterAirtime.submitList(data)
            } else {
                recyclerAirtime.hide()
                recyclerPackage.hide()
                layoutComingSoon.show()
            }
        }
    }

    /**
     * Mirror of handleShowAirtime for the package list.
     */
    private fun handleShowPackage(data: List<ProductItem>) {
        viewBinding.apply {
            if (data.isNotEmpty()) {
                recyclerAirtime.hide()
                recyclerPackage.show()
                layoutComingSoon.hide()
                adapterPackage.submitList(data)
            } else {
                recyclerAirtime.hide()
                recyclerPackage.hide()
                layoutComingSoon.show()
            }
        }
    }

    /**
     * Both click handlers do the same work: read the current text, validate it as a phone field,
     * and only on success store the choice and call handleInquiry.
     */
    private fun setupAdapters() {
        viewBinding.apply {
            adapterAirtime = AirtimeAdapter { item ->
                phoneNumber = phoneInput.text
                // On failure the validator is handed the input view, and nothing else happens for
                // this tap.
                val isValid = InputValidator.validateField(requireContext(), phoneNumber, phoneInput, FieldType.PHONE)
                if (isValid) {
                    denomId = item.id
                    denomName = item.name
                    handleInquiry(phoneNumber, item.id, item.name)
                }
            }
            recyclerAirtime.apply {
                // Airtime shows as a two-column grid while packages use a single-column list; the
                // spacing decoration gets the matching column count.
                layoutManager = GridLayoutManager(context, 2)
                adapter = adapterAirtime
                addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.standard_margin_2x), 2))
            }

            recyclerPackage.apply {
                layoutManager = LinearLayoutManager(context)
                adapterPackage = PackageAdapter { item ->
                    phoneNumber = phoneInput.text
                    val isValid = InputValidator.validateField(requireContext(), phoneNumber, phoneInput, FieldType.PHONE)
                    if (isValid) {
                        denomId = item.id
                        denomName = item.name
                        handleInquiry(phoneNumber, item.id, item.name)
                    }
                }
                adapter = adapterPackage
                addItemDecoration(ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.standard_margin_2x), 1))
            }
        }
    }

    /**
     * Watches every text change to resolve the operator, toggle the tabs and logo, decide when to
     * fetch denominations and refresh the analytics fields.
     */
    private fun setupPhoneInput() {
        viewBinding.apply {
            phoneInput.apply {
                setupSpaceWatcher()
                setIsNumberOnly(13)
                editText.addTextChangedListener(object : PhoneNumberFormattingTextWatcher() {
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val phoneNumber = phoneInput.text
                        // Fewer than four characters means no operator, which takes the else
                        // branch below and clears the lists.
                        val operator = if (phoneNumber.length > 3) {
                            // Only the first four characters are passed to the resolver, e.g.
                            // typing more digits after a resolved prefix keeps the same operator.
                            TelcoPrefixResolver.resolveOperator(phoneNumber.substring(0, 4))
                        } else null
                        if (operator != null) {
                            onOperatorResolved(operator, phoneInput, tabMenu)
                            // With an operator found the length is at least 4, so this fires at
                            // length 4 and again at each length from 9 to 13; typing twelve digits
                            // fetches at 4, 9, 10, 11 and 12.
                            if (phoneNumber.length in 4 downTo 3 || phoneNumber.length in 13 downTo 9) {
                                when (viewModel.productType.value) {
                                    ListModeProduct.AIRTIME -> viewModel.fetchAirtime(phoneNumber)
                                    ListModeProduct.PACKAGE -> viewModel.fetchPackage(phoneNumber)
                                    else -> Unit
                                }
                            }
                        } else {
                            // Unknown prefix: tabs and logo are hidden and both lists emptied so
                            // stale denominations of another operator cannot be tapped.
                            onOperatorResolved(null, phoneInput, tabMenu)
                            adapterAirtime.submitList(null)
                            adapterPackage.submitList(null)
                            layoutComingSoon.hide()

                            // The invalid-number error appears only once four or more characters
                            // are typed, so short partial input shows no error.
                            if (phoneNumber.length > 3) {
                                phoneInput.error = getString(R.string.msg_invalid_phone)
                            }
                        }

                        // Both records get the operator name, or empty when none; any product type
                        // other than airtime, including none yet, is labelled as a data package.
                        analyticAirtime.update {
                            it.merchantName = operator?.name ?: ""
                            it.transactionType = (if (viewModel.productType.value == ListModeProduct.AIRTIME) "Pulsa" else "Paket Data")
                        }
                        analyticPackage.update {
                            it.merchantName = operator?.name ?: ""
                            it.transactionType = (if (viewModel.productType.value == ListModeProduct.AIRTIME) "Pulsa" else "Paket Data")
                        }
                    }

                    // The number is kept as typed; no formatting is applied.
                    override fun afterTextChanged(s: Editable?) = Unit
                })
            }
        }
    }

    /**
     * With an operator the logo image is set and the tabs shown; without one the tabs are hidden
     * and the logo removed from layout. A null input view skips everything, tabs included.
     */
    private fun onOperatorResolved(
        operator: OperatorResponse?,
        phoneInput: MilaInputText?,
        tabMenu: View
    ) {
        phoneInput?.logoView?.apply {
            visibility = if (operator != null) {
                phoneInput?.logoView?.setImageResource(operator.icon)
                tabMenu.show()
                View.VISIBLE
            } else {
                tabMenu.hide()
                View.GONE
            }
        }
    }

    /**
     * Picks the product code by the current type, with anything but airtime using the package
     * code, then asks the view model to create the inquiry and records the denomination in both
     * analytics records.
     */
    private fun handleInquiry(phoneNumber: String, denomId: Int, denomName: String) {
        val productId = if (viewModel.productType.value == ListModeProduct.AIRTIME) {
            productIdAirtime
        } else {
            productIdPackage
        }
        viewModel.createInquiry(
            productCode = productId,
            billingNumber = phoneNumber,
            denomId = denomId
        )
        analyticAirtime.update {
            it.denomName = denomName
            it.telcoTopupType = Menu2.MenuType.AirtimeData.name
        }
        analyticPackage.update {
            it.denomName = denomName
            it.telcoTopupType = Menu2.MenuType.AirtimeData.name
        }
    }

    /**
     * Loading events arrive as integers; LOADING_VALUE_START means started and any other value
     * means finished.
     */
    private fun handleLoadingDenom(isLoading: Int) {
        showLoadingState(isLoading, TelcoScreen.DENOM)
    }

    private fun handleLoadingInquiry(isLoading: Int) {
        showLoadingState(isLoading, TelcoScreen.INQUIRY)
    }

    /**
     * Denomination errors show the inline content state, inquiry errors a dialog; see showError.
     */
    private fun handleErrorDenom(response: Error) {
        showError(response, TelcoScreen.DENOM)
    }

    private fun handleErrorInquiry(response: Error) {
        showError(response, TelcoScreen.INQUIRY)
    }

    /**
     * Registered as a property so it exists before the fragment is created, which the activity
     * result API requires. Cancel finishes the host; OK with extras starts the second step with
     * the session id, or an empty string when absent; OK without extras does nothing.
     */
    private val airtimeResultLauncher = registerForActivityResult(VerificationNavigator()) { result ->
        if (result.first == Activity.RESULT_CANCELED) activity?.finish()
        if (result.first == Activity.RESULT_OK) {
            result.second?.extras?.apply {
                packageResultLauncher.launch(listOf(
                    "EXTRA_NAVIGATE_TO" to 101,
                    "SESSION_ID_EXTRAS" to (getString("SESSION_ID_EXTRAS") ?: "")
                ))
            }
        }
    }

    /**
     * Second verification step: only OK finishes the host, any other result leaves the screen
     * open.
     */
    private val packageResultLauncher = registerForActivityResult(VerificationNavigator()) { result ->
        if (result.first == Activity.RESULT_OK) activity?.finish()
    }

    /**
     * Finishes the host activity on any result from the transaction screen, successful or not.
     */
    private val transactionLauncher = registerForActivityResult(StartActivityForResult()) {
        activity?.finish()
    }

    /**
     * The inquiry data travels to the transaction screen in the intent extras; analytics mark a
     * Pending status as Async and any other as Sync.
     */
    private fun openConfirmationPage(data: KeyValueData) {
        val intent = Intent(context, TransactionActivity::class.java).apply {
            putExtras(bundleOf(
                "EXTRA_DATA_INQUIRY" to data
            ))
        }
        transactionLauncher.launch(intent)

        analyticAirtime.update {
            it.transactionResponseType = if (data.trxData.trxStatus == TrxData.TrxStatus.Pending.name) "Async" else "Sync"
            it.invoiceId = data.trxData.invoiceID
        }
        analyticPackage.update {
            it.invoiceId = data.trxData.invoiceID
        }
    }


    /**
     * DENOM toggles the shimmer against the lists; INQUIRY toggles the blocking dialog.
     */
    private fun showLoadingState(
        isLoading: Int,
        screen: TelcoScreen
    ) {
        if (screen == TelcoScreen.DENOM) {
            if (isLoading == LOADING_VALUE_START) {
                viewBinding.shimmerLoading.show()
                viewBinding.recyclerAirtime.hide()
                viewBinding.recyclerPackage.hide()
            } else {
                viewBinding.shimmerLoading.hide()
                // After loading only the list of the current type comes back; with no type neither
                // list is shown.
                when (viewModel.productType.value) {
                    ListModeProduct.AIRTIME -> viewBinding.recyclerAirtime.show()
                    ListModeProduct.PACKAGE -> viewBinding.recyclerPackage.show()
                    else -> Unit
                }
            }
        } else {
            if (isLoading == LOADING_VALUE_START) {
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Returns early if the fragment is detached, since every branch needs the activity.
     */
    private fun showError(error: Error, screen: TelcoScreen) {
        val activity = activity ?: return
        if (screen == TelcoScreen.DENOM) {
            // The panel always shows the offline texts and image whatever the code; only the
            // action button's behaviour depends on the code.
            viewBinding.contentState.apply {
                show()
                setTitle(activity.getString(resCommon.string.mila_common_emptystate_offline_label))
                setDescription(activity.getString(resCommon.string.mila_common_emptystate_offline_desc))
                setImage(resCommon.mipmap.image_no_internet_connection)
                setActionButton(activity.getString(resCommon.string.error_failed_load_page_action)) {
                    hide()
                    // 100 opens the store page, 401 clears the session then opens the placeholder
                    // screen, 100006 goes home, and 400, 404 and 408 refetch denominations for the
                    // current text; other codes just hide the panel.
                    when (error.code) {
                        "100" -> this@TelcoFragment.activity?.let { IntentLauncher.openAppStore(it, "id.branero.mila") }
                        "401" -> {
                            activity.lifecycleScope.launch { appSession.clearSession() }
                            this@TelcoFragment.activity?.let { IntentLauncher.openPlaceholder(it) }
                        }
                        "100006" -> this@TelcoFragment.activity?.let { IntentLauncher.navigateHome(it) }
                        "400",
                        "404",
                        "408" -> {
                            // Maps the product type to 1 or 2 so a null type, mapped to -1,
                            // triggers no refetch.
                            val type = when (viewModel.productType.value) {
                                ListModeProduct.AIRTIME -> 1
                                ListModeProduct.PACKAGE -> 2
                                else -> -1
                            }
                            if (type == 1) {
                                viewModel.fetchAirtime(viewBinding.phoneInput.text)
                            } else if (type == 2) {
                                viewModel.fetchPackage(viewBinding.phoneInput.text)
                            }
                        }
                        else -> Unit
                    }
                }
            }
            // Both branches hide both lists, so only the content state remains visible.
            if (viewModel.productType.value == ListModeProduct.AIRTIME) {
                viewBinding.recyclerAirtime.hide()
                viewBinding.recyclerPackage.hide()
            } else {
                viewBinding.recyclerPackage.hide()
                viewBinding.recyclerAirtime.hide()
            }
        } else {
            // Only the retryable codes 400, 404 and 408 get the dialog with the extra hide label.
            val dialog = when (error.code) {
                "400", "404", "408" -> ErrorDialog(secondActionLabel = activity.getString(resCommon.string.toogle_hide))
                else -> ErrorDialog()
            }

            // The keyboard is hidden first, and the dialog waits DISPLAY_LOADER_DELAY, 500 ms,
            // after the loading dialog is dismissed.
            activity.hideKeyboard()
            activity.lifecycleScope.launch {
                delay(DISPLAY_LOADER_DELAY)
                DialogFactory.show(
                    activity = activity,
                    code = error.code,
                    errorDialog = dialog,
                ) { result ->
                    if (result == DialogResult.PRIMARY_ACTION) {
                        // Only the primary action branches; the retryable codes rerun
                        // handleInquiry with the number and denomination stored at the last valid
                        // tap.
                        when (error.code) {
                            "100" -> IntentLauncher.openAppStore(activity, "id.branero.mila")
                            "401" -> {
                                activity.lifecycleScope.launch { appSession.clearSession() }
                                IntentLauncher.openPlaceholder(activity)
                            }
                            "100006" -> this@TelcoFragment.activity?.let { IntentLauncher.navigateHome(it) }
                            "400",
                            "404",
                            "408" -> {
                                handleInquiry(phoneNumber, denomId, denomName)
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Delay in milliseconds before an inquiry error dialog appears.
         */
        private const val DISPLAY_LOADER_DELAY = 500L
        /**
         * Loading value that means started; any other value is treated as finished.
         */
        private const val LOADING_VALUE_START = 0
    }
}
