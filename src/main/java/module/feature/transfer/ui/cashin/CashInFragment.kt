package module.feature.transfer.ui.cashin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ActionBaseFragment
import app.bottomsheet.DialogFactory
import app.errors3.ErrorDialog
import app.launcher.IntentLauncher
import app.resources3.ResponseMetadata
import app.transfer.cashin.CashInViewModel
import app.transfer.cashin.TransferNavigationViewModel
import app.validation.InputValidator
import auth.pref.AppSession
import analytics4.InquiryTracker
import id.branero.mila.R as CommonR
import id.branero.mila.transfer.R
import model2.FieldType
import module.domain.ppob.domain.model.Denom
import module.feature.transactions.ui.TransactionActivity
import module.feature.transfer.databinding.FragmentCashInBinding
import module.feature.verification.ui.VerificationActivity
import module.libraries.common.model.KeyValueData
import module.libraries.common.widget.LoadingDialog
import transfer.denom.DenomItemAdapter
import shimmer.DenomShimmerItem
import ui.extensions.hide
import ui.extensions.show
import ui.recyclerview.spacing.ItemSpacingDecoration
import app.confirmation.ConfirmationDialog
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch
import ui.extensions.observeWithCallback

/**
 * Cash-in screen. Tapping a denom validates the phone number, then requests an inquiry. A
 * successful inquiry opens TransactionActivity. Users without a PIN are first offered PIN
 * creation.
 */
class CashInFragment : ActionBaseFragment<FragmentCashInBinding, TransferNavigationViewModel>() {

    // The page draws its own toolbar (title, back), so the host's action bar stays hidden.
    override val showTitle = false

    private val cashInRepository: InquiryTracker by lazy {
        getKoin().get<InquiryTracker>()
    }
    private val viewModel: CashInViewModel by viewModel()
    private val userPreferences: AppSession by lazy {
        getKoin().get<AppSession>()
    }
    /**
     * Lazy, so requireContext is only called once the fragment is attached.
     */
    private val loadingDialog by lazy { LoadingDialog.create(requireContext()) }
    private var phoneNumber: String = ""
    private var denomValue: Int = 0


    /**
     * Read lazily from the host activity's intent. A missing extra leaves the title null.
     */
    private val titlePage: String? by lazy { activity?.intent?.extras?.getString("EXTRA_TITLE_PAGE") }
    private val menuType: String? by lazy {
        activity?.intent?.extras?.getString("EXTRA_MENU_TYPE")
    }

    /**
     * Launchers are registered as field initializers, because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private val verificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onVerificationResult(it) }

    private val pinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onInquiryResult(it) }
    private val transactionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { onTransactionResult(it) }

    private enum class LoadTarget { DENOM, INQUIRY }

    override fun inflateBinding(container: ViewGroup?): FragmentCashInBinding {
        return FragmentCashInBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentCashInBinding) {
        super.initializeView(binding)

        binding.textTitle.text = titlePage

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        val adapter = DenomItemAdapter()
        adapter.setItemClickListener {

            // Kept in fields so the error dialog's retry can resend the same inquiry after the tap
            // has passed.
            phoneNumber = binding.edittextPhone.text
            denomValue = it.id
            // An invalid number stops here, and no inquiry or tracking call is made.
            if (InputValidator.validateField(requireContext(), phoneNumber, binding.edittextPhone, FieldType.PHONE))
                requestInquiry(menuType,phoneNumber, denomValue)

        }
        binding.recyclerDenom.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(
                ItemSpacingDecoration(
                    resources.getDimensionPixelSize(CommonR.dimen.standard_margin_2x),
                    2
                )
            )
            this.adapter = adapter
        }

        binding.shimmerLoading.apply {
            // Six placeholders in the same two-column grid as the real list give three shimmer
            // rows.
            addLoadingItem(DenomShimmerItem, 6)
            setLayoutManager(GridLayoutManager(requireContext(), 2))
        }
        observeWithCallback(viewModel.getDenoms() to { list: List<Denom> ->
            adapter.replaceItems(list)
        })
        observeWithCallback(viewModel.loadingVisibility to { visibility: Int ->
            updateLoading(visibility, LoadTarget.DENOM)
        })

        observeWithCallback(viewModel.getLoadingVisibility2() to { visibility: Int ->
            updateLoading(visibility, LoadTarget.INQUIRY)
        })

        observeWithCallback(viewModel.getInquiryMessage() to { error: ResponseMetadata ->
            showErrorDialog(error, LoadTarget.INQUIRY)
        })
        observeWithCallback(viewModel.getDenomMessage() to { error: ResponseMetadata ->
            showErrorDialog(error, LoadTarget.DENOM)
        })
        observeWithCallback(viewModel.getKeyValueData() to { inquiry: KeyValueData ->
           openTransaction(inquiry)
        })

        viewModel.fetchDenomByCode()
        lifecycleScope.launch {
            // The prompt appears only when the stored flag is false. The primary action starts PIN
            // creation, whose result is handled by onInquiryResult.
            if (!userPreferences.getBoolean("USER_HAS_PIN")) {
                ConfirmationDialog.show(
                    requireContext(),
                    getString(R.string.mila_verifications_pin_bottomsheet_label_pin),
                    getString(R.string.mila_verifications_pin_bottomsheet_desc_pin),
                    R.mipmap.il_medium_inline_create_pin
                )
                    .setPrimaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_now)) {
                        val intent = Intent(context, VerificationActivity::class.java).apply {
                            putExtras(
                                bundleOf(
                                    "EXTRA_NAVIGATE_TO" to 104,
                                    "FOR_PIN_EXTRAS" to true
                                )
                            )
                        }
                        pinLauncher.launch(intent)
                    }
                    .setSecondaryAction(getString(R.string.mila_verifications_pin_bottomsheet_action_later))
                    .show()

            }
        }
    }

    private fun requestInquiry(menuType:String?, phoneNumber: String, denom: Int) {
        cashInRepository.trackInquiryClick(menuType, phoneNumber, denom)
        // The tracker gets the raw, possibly null menu type. The inquiry falls back to "0" when it
        // is null.
        viewModel.createInquiry(menuType ?: "0", phoneNumber, denom)
    }

    /**
     * Any value other than View.VISIBLE, whether INVISIBLE or GONE, is treated as hidden.
     */
    private fun updateLoading(it: Int, target: LoadTarget) {
        if (target == LoadTarget.DENOM) {
            if (it == View.VISIBLE) {
                viewBinding.shimmerLoading.show()
                viewBinding.recyclerDenom.hide()
            } else {
                viewBinding.shimmerLoading.hide()
                viewBinding.recyclerDenom.show()
            }
        } else {
            if (it == View.VISIBLE) {
                loadingDialog.show(getString(R.string.loading_inquiry))
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    private fun openTransaction(data: KeyValueData) {
        val intent = Intent(requireContext(), TransactionActivity::class.java).apply {
            putExtras(bundleOf("EXTRA_DATA_INQUIRY" to data))
        }
        transactionLauncher.launch(intent)

    }

    /**
     * After PIN creation succeeds, verification is opened with the session id from the result. If
     * the result carries no extras, that extra is null.
     */
    private fun onInquiryResult(result: ActivityResult){
        if(result.resultCode == Activity.RESULT_OK){
            val intent = Intent(requireContext(), VerificationActivity::class.java).apply {
                putExtra("EXTRA_NAVIGATE_TO", 101)
                putExtra("SESSION_ID_EXTRAS", result.data?.extras?.getString("SESSION_ID_EXTRAS"))
            }
            verificationLauncher.launch(intent)
        }
    }

    /**
     * A successful verification ends the whole cash-in flow.
     */
    private fun onVerificationResult(result: ActivityResult){
        if(result.resultCode == Activity.RESULT_OK){
            activity?.finish()
        }
    }

    private fun onTransactionResult(result: ActivityResult){
        // Finishing on both OK and CANCELED means leaving the transaction screen also closes this
        // flow. Any other result code keeps the user here.
        if(result.resultCode == Activity.RESULT_OK || result.resultCode == Activity.RESULT_CANCELED){
            activity?.finish()
        }
    }

    private fun showErrorDialog(it: ResponseMetadata, target: LoadTarget) {
        // Code "05" is checked before the target. Even a denom failure with this code ends up as
        // an error on the phone field, not an empty state or dialog.
        if (it.code == "05") {
            viewBinding.edittextPhone.error = getString(R.string.error_customer_not_found)
        } else if (target == LoadTarget.DENOM) {
            viewBinding.contentState.apply {
                show()
                setTitle(getString(CommonR.string.mila_common_emptystate_offline_label))
                setDescription(getString(CommonR.string.mila_common_emptystate_offline_desc))
                setImage(CommonR.mipmap.image_no_internet_connection)
                // Retry here refetches the denom list; it never resends an inquiry. Codes not
                // listed only hide the empty state.
                setActionButton(getString(CommonR.string.error_failed_load_page_action)) { _ ->
                    this.hide()
                    when (it.code) {
                        "100" -> activity?.let {
                            IntentLauncher.openAppStore(
                                it,
                                "com.example.app"
                            )
                        }
                        "401" -> {
                            lifecycleScope.launch { userPreferences.clearSession() }
                            activity?.let { IntentLauncher.openPlaceholder(it) }
                        }
                        "400", "404", "408", "0333", "100007" -> viewModel.fetchDenomByCode()
                    }
                }
            }
            viewBinding.recyclerDenom.hide()
        } else {
            // Codes 400, 404 and 408 get a custom button label; every other code uses the default
            // ErrorDialog.
            val errorDetails = when (it.code) {
                "400", "404", "408" -> ErrorDialog(
                    secondActionLabel = getString(CommonR.string.toogle_hide)
                )
                else -> ErrorDialog()
            }
            // Retry here resends the inquiry using the phone number and denom stored at the last
            // tap.
            DialogFactory.show(
                requireActivity(),
                code = it.code,
                errorDialog = errorDetails
            ) { _ ->
                when (it.code) {
                    "100" -> activity?.let {
                        IntentLauncher.openAppStore(
                            it,
                            "com.example.app"
                        )
                    }
                    "401" -> {
                        lifecycleScope.launch { userPreferences.clearSession() }
                        activity?.let { IntentLauncher.openPlaceholder(it) }
                    }
                    "400", "404", "408", "0333", "100007" -> requestInquiry(menuType, phoneNumber, denomValue)
                }
            }
        }
    }

}
