package module.feature.ppob.ui.template

import yp.DataItemAdapter
import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import app.catalog2.Template
import app.confirmation.ConfirmationDialog
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.errors3.ErrorDialog
import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.ppob.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import module.domain.ppob.domain.model.Denom
import module.feature.loading.BlockLoading
import module.feature.ppob.databinding.FragmentTemplateBinding
import module.feature.transactions.ui.TransactionActivity
import module.libraries.common.model.KeyValueData
import app.navigation2.NavigationActions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import shimmer.TemplateShimmerItem
import app.verification.nav.VerificationNavigator
import ppob.template.TemplateViewModel
import id.branero.mila.R as resCommon

class TemplateFragment : ActionBaseFragment<FragmentTemplateBinding, NavigationActions>() {

    // The page draws its own toolbar (title, back), so the host's action bar stays hidden.
    override val showTitle = false

    /**
     * Null only when the fragment has no arguments; loadTemplate turns that into an empty string
     * with orEmpty.
     */
    private val templateType: String? by lazy { arguments?.getString("EXTRA_TYPE_TEMPLATE", "") }
    /**
     * getInt with a default never yields null when arguments exist, so this is null only without
     * arguments and is -1 when the key is absent.
     */
    private val templateId: Int? by lazy { arguments?.getInt("EXTRA_ID_TEMPLATE", -1) }
    private val templateTitle: String? by lazy { arguments?.getString("EXTRA_TITLE_TEMPLATE", "") }
    private val loadingDialog: BlockLoading? by lazy { BlockLoading.create(requireContext(), getString(resCommon.string.label_loading)) }
    private val viewModel: TemplateViewModel by viewModel()
    private val pinRepository: AppSession by inject()

    private var templateCode: String = ""
    private var selectedDenomId: Int = 0

    /**
     * The tapped id is kept in selectedDenomId so the retry action in the error dialog can request
     * the same denomination again.
     */
    private val denomAdapter = DataItemAdapter { denom ->
        selectedDenomId = denom.id
        loadTemplate(denom.id)
    }

    // Activity Result Launchers
    private val registerLauncher = registerForActivityResult(VerificationNavigator()) { result ->
        if (result.first == Activity.RESULT_CANCELED) activity?.finish()
        if (result.first == Activity.RESULT_OK) {
            result.second?.extras?.run {
                navigateLauncher.launch(
                    listOf(
                        "EXTRA_NAVIGATE_TO" to 101,
                        "SESSION_ID_EXTRAS" to (getString("SESSION_ID_EXTRAS") ?: "")
                    )
                )
            }
        }
    }
    /**
     * Whatever the second verification step returns, the host activity is closed.
     */
    private val navigateLauncher = registerForActivityResult(VerificationNavigator()) { activity?.finish() }
    /**
     * Coming back from the confirmation page closes the host activity, whatever the result code.
     */
    private val transactionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activity?.finish() }

    /**
     * Lifecycle & Initialization
     **/
    override fun inflateBinding(container: ViewGroup?): FragmentTemplateBinding {
        return FragmentTemplateBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentTemplateBinding) {
        super.initializeView(binding)
        binding.run {
            textTitle.text = templateTitle
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            // This calls loadTemplate with the default denom id of 0, not selectedDenomId.
            buttonNext.setOnClickListener { loadTemplate() }

            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = denomAdapter

            // Six placeholder cells in a two-column grid, while the real list below is linear.
            shimmerLoading.addLoadingItem(TemplateShimmerItem, 6)
            shimmerLoading.setLayoutManager(GridLayoutManager(requireContext(), 2))
        }
        observeWithCallback(viewModel.getInquiryResult() to ::handleIsLoadingDialog)
        observeWithCallback(viewModel.loadingVisibility to ::handleIsLoadingState)
        observeWithCallback(viewModel.getDenomResult() to ::showErrorDialog)
        observeWithCallback(viewModel.getTemplateAndDenoms() to ::handleGenerateTemplate)
        observeWithCallback(viewModel.getInquiryData() to ::openConfirmationPage)
        observeWithCallback(viewModel.buttonVisibility to ::handleIsShowButtonNext)
        // Fetching happens only when arguments exist, and then with -1 if no id was passed.
        templateId?.let { viewModel.getTemplate(it) }
        // checkPin runs each time the view is initialised, so the PIN prompt can appear again.
        checkPin()
    }


    /**
     * Data Processing
     **/

    private fun handleIsLoadingDialog(pair: Pair<Boolean, String>) {
        if (pair.first) {
            when (pair.second) {
                TEMPLATE -> loadingDialog?.show()
                else -> loadingDialog?.show()
            }
        } else {
            loadingDialog?.dismiss()
        }
    }

    // Generates UI based on template
    //------------------------------------------------------------------------------------------------

    private fun handleGenerateTemplate(pair: Pair<List<Template>, List<Denom>>) {
        denomAdapter.submitTemplates(pair.first, pair.second)
    }

    /******************************************************************************************************************/
    /*                                                  HANDLERS                                                      */
    /******************************************************************************************************************/
    private fun handleIsLoadingState(isModeLoading: Int) {
        // 0 means loading. Any other value stops the shimmer. contentState is not shown again
        // here; only the DENOM and TEMPLATE error path shows it.
        if (isModeLoading == 0) {
            viewBinding.shimmerLoading.show()
            viewBinding.contentState.hide()
        } else {
            viewBinding.shimmerLoading.stopShimmer()
            viewBinding.shimmerLoading.hide()
        }
    }

    private fun handleIsShowButtonNext(isShow: Int) {
        // isShow is applied directly as a View visibility constant.
        viewBinding.constraintButtonContainer.visibility = isShow
    }


    /******************************************************************************************************************/
    /*                                                  REQUEST DATA                                                  */
    /******************************************************************************************************************/

    private fun loadTemplate(selectedDenomId: Int = 0) {
        // Reset first so a denom code from an earlier request is not reused. It stays "0" when
        // validation returns no entries.
        templateCode = "0"

        val map = hashMapOf<String, String>()
        val result = viewModel.validateInputs(viewBinding.recycler, denomAdapter, requireContext())

        result.forEachIndexed { index, (template, value, isValid) ->
            // Stop without requesting when any input is invalid
            if (!isValid) {
                // This returns from loadTemplate itself, since forEachIndexed is inline, so the
                // partly filled map is dropped and no inquiry is sent.
                return
            }

            // The first entry is the denomination. Its value becomes templateCode and is not put
            // in requestData.
            if (index == 0) { // Denom
                templateCode = value
            } else {
                // Fields with a blank key are left out. When a key repeats, the later value
                // replaces the earlier one.
                if (template.fieldKey.isNotBlank()) {
                    map[template.fieldKey] = value
                }
            }
        }

        viewModel.requestInquiry(
            productCode = templateType.orEmpty(),
            billingNumber = templateCode,
            denomId = selectedDenomId,
            products = map
        )
    }

    /******************************************************************************************************************/
    /*                                                  SUCCESS RESPONSE                                              */
    /******************************************************************************************************************/

    private fun openConfirmationPage(keyValueData: KeyValueData) {
        Intent(context, TransactionActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "EXTRA_DATA_INQUIRY" to keyValueData
                )
            )
        }.also { transactionLauncher.launch(it) }
    }

    /******************************************************************************************************************/
    /*                                                  ERROR RESPONSE                                                */
    /******************************************************************************************************************/
    private fun showErrorDialog(data: Pair<ResponseMetadata, String>) {
        val response = data.first
        val identifier = data.second
        // Stops quietly when the fragment is no longer attached.
        val act = activity ?: return

        // Failures while loading the denominations or the template replace the page with an inline
        // empty state. Any other identifier gets a popup dialog.
        if (identifier == DENOM || identifier == TEMPLATE) {
            viewBinding.run {
                contentState.run {
                    show()
                    setTitle(act.getString(resCommon.string.mila_common_emptystate_offline_label))
                    setDescription(act.getString(resCommon.string.mila_common_emptystate_offline_desc))
                    setImage(resCommon.mipmap.image_no_internet_connection)
                    setActionButton(act.getString(resCommon.string.error_failed_load_page_action)) {
                        hide()
                        when (response.data) {
                            "100" -> IntentLauncher.openAppStore(act, "com.example.wallet")
                            "400", "404", "408" -> templateId?.let { templateId -> viewModel.getTemplate(templateId) }
                            "401" -> {
                                // clearSession runs in its own coroutine and is not awaited, so
                                // openPlaceholder starts before it finishes.
                                act.lifecycleScope.launch {
                                    pinRepository.clearSession()
                                }
                                IntentLauncher.openPlaceholder(act)
                            }
                            "100006" -> activity?.run { IntentLauncher.navigateHome(this) }
                            else -> {}
                        }
                    }
                    // The next button is hidden so that no inquiry can be sent from the empty
                    // state.
                    constraintButtonContainer.hide()
                }
            }
        } else {
            // Only codes 400, 404 and 408 get custom action text. Every other code uses the
            // default dialog.
            val errorDialogState = when (response.data) {
                "400", "404", "408" -> ErrorDialog(
                    secondActionLabel = act.getString(resCommon.string.toogle_hide)
                )
                else -> ErrorDialog()
            }
            act.hideKeyboard()
            // The dialog appears 500 ms after the keyboard is hidden. The coroutine belongs to the
            // activity's lifecycle, so it is cancelled if the activity is destroyed first.
            act.lifecycleScope.launch {
                delay(500)
                DialogFactory.show(
                    activity = act,
                    code = response.data,
                    errorDialog = errorDialogState
                ) { action: DialogResult ->
                    when (action) {
                        DialogResult.PRIMARY_ACTION -> {
                            when (response.data) {
                                "100" -> IntentLauncher.openAppStore(act, "com.example.wallet")
                                "400", "404", "408" -> {
                                    // The retry reuses the last denomination tapped, or 0 if none
                                    // has been tapped yet.
                                    loadTemplate(selectedDenomId)
                                }
                                "401" -> {
                                    act.lifecycleScope.launch {
                                        pinRepository.clearSession()
                                    }
                                    IntentLauncher.openPlaceholder(act)
                                }
                                "100006" -> activity?.run { IntentLauncher.navigateHome(this) }
                                else -> {}
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The prompt is shown only when the stored USER_HAS_PIN flag is false. The secondary action
     * just closes it.
     */
    private fun checkPin() {
        lifecycleScope.launch {
            if (!pinRepository.getBoolean("USER_HAS_PIN")) {
                ConfirmationDialog.show(
                    requireContext(),
                    title = getString(R.string.mila_verifications_pin_bottomsheet_label_pin),
                    message = getString(R.string.mila_verifications_pin_bottomsheet_desc_pin),
                    icon = R.mipmap.il_medium_inline_create_pin
                )
                    .setPrimaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_now)) {
                        // The result comes back to registerLauncher: cancel closes the activity,
                        // and success continues to the next verification step.
                        registerLauncher.launch(listOf("EXTRA_NAVIGATE_TO" to 104, "FOR_PIN_EXTRAS" to true))
                    }
                    .setSecondaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_later))
                    .show()
            }
        }
    }

    /******************************************************************************************************************/
    /*                                              UTILS, COMPANION, CONST                                           */
    /******************************************************************************************************************/
    companion object {
        /**
         * These are matched against the second value of errorState to choose between the inline
         * empty state and the dialog.
         */
        private const val DENOM = "DENOM"
        private const val TEMPLATE = "TEMPLATE"
    }
}
