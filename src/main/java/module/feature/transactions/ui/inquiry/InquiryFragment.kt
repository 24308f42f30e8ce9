/*
 * Shows a transaction confirmation screen built from a KeyValueData read from the host activity's
 * intent, with a deposit balance widget that is refreshed on every resume. On confirm, users whose
 * stored "USER_HAS_PIN" flag is true get a PIN entry fragment, and its result arrives through
 * PasswordCallback. Other users go to VerificationActivity and come back through
 * verificationLauncher with a password. Both paths navigate to the end-transaction destination
 * with the product code and invoice ID from the same inquiry data. View model live data drives the
 * loading dialog, the balance text and the error dialogs.
 */
package module.feature.transactions.ui.inquiry

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AnalyticStore
import app.base.ActivityNavigationFragment
import app.ui.base.ResultCallback
import app.bottomsheet.DialogFactory
import ui.extensions.show
import ui.extensions.observeWithCallback
import id.branero.mila.transactions.R
import id.branero.mila.R as MilaR
import injection.injectFeature
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import app.balance.Balance
import module.domain.transactions.domain.model.TrxData
import module.feature.transactions.databinding.FragmentInquiryBinding
import module.feature.transactions.ui.TransactionActivity
import module.feature.verification.ui.VerificationActivity
import module.libraries.common.Error
import module.libraries.common.model.KeyValueData
import module.libraries.common.widget.LoadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import verifypin.PinVerifyFragment
import app.analytics.ppob.AnalyticPpobPostpaidConfirmed
import app.analytics.ppob.AnalyticPpobPrepaidConfirmed
import app.fragment.FragmentTransactionBuilder as FragmentPresenter
import app.ui.keyvalue.KeyValueSectionProvider
import auth.pref.AppSession
import app.analytics4.InquiryAnalytics
import app.transactions.inquiry.InquiryViewModel

class InquiryFragment : ActivityNavigationFragment<FragmentInquiryBinding>() {

    /**
     * Runs at construction, before any of the lazily resolved injected properties below is first
     * read.
     */
    init {
        injectFeature()
    }

    override fun shouldSecureWindow(): Boolean
        = false

    private val interactor: InquiryAnalytics by inject()

    private val fragmentPresenter by lazy { FragmentPresenter(requireActivity()) }

    private val viewModel: InquiryViewModel by viewModel()

    private val pinRepository: AppSession by inject()
    /**
     * Resolved once, on first read, from the activity's intent extras. It uses the typed
     * getParcelable on API 33 and above, and a safe cast below that. It is null when there is no
     * activity, no extras, or the value is not a KeyValueData.
     */
    private val inquiryData: KeyValueData? by lazy {
        activity?.intent?.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable("EXTRA_DATA_INQUIRY", KeyValueData::class.java)
            else
                it.getParcelable<Parcelable>("EXTRA_DATA_INQUIRY") as? KeyValueData
        }
    }

    private val detailStateHolder by lazy { AnalyticStore(AnalyticPpobPrepaidConfirmed(), true) }

    private val mainStateHolder by lazy { AnalyticStore(AnalyticPpobPostpaidConfirmed(), true) }

    private val balanceWidget: LoadingDialog by lazy {
        LoadingDialog.Factory.create(requireContext())
    }

    override fun inflateBinding(container: ViewGroup?): FragmentInquiryBinding = FragmentInquiryBinding.inflate(layoutInflater)

    /**
     * Fetching here refreshes the balance each time the screen returns to the foreground, for
     * example after VerificationActivity closes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchBalance()
    }

    /**
     * Null data leaves the views as they are. The status is compared by the enum constant's name.
     * An Insufficient status shows the warning and disables confirm, and nothing here enables it
     * again.
     */
    private fun bindInquiryData(data: KeyValueData?) {
        data?.let {
            with(viewBinding) {
                keyValueView.clear()
                if (it.trxData.trxStatus == TrxData.TrxStatus.Insufficient.name){
                    infoWarning.show()
                    btnConfirm.isEnabled = false
                }
                tvTotal.text =
                    getString(R.string.mila_transactions_inquiry_rp, it.trxData.totalAmount)
                keyValueView.bind(viewLifecycleOwner)
                val result = KeyValueSectionProvider.Builder(it).build()
                keyValueView.customCollectionConfig = result.createTemplateFactory()
                keyValueView.formCollection = result.getAllItems()
            }
        }
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created. On RESULT_OK with extras, it navigates only if the PIN flag is still false,
     * and the password defaults to "". RESULT_CANCELED finishes the activity, and any other result
     * code is ignored.
     */
    val verificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let {
                lifecycleScope.launch {
                    if (!pinRepository.getBoolean("USER_HAS_PIN")) {
                        navigateToEndTransaction(
                            inquiryData?.trxData?.productCode.orEmpty(),
                            inquiryData?.trxData?.invoiceID.orEmpty(),
                            password = it.getString("PASSWORD_EXTRAS", "")
                        )
                    }
                }
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            activity?.finish()
        }
    }

    /**
     * The PIN check runs inside a coroutine, but the two analytics sends below run straight away.
     * So both events are sent on every click, whichever path is taken.
     */
    private fun onConfirmationButtonClicked() {
        lifecycleScope.launch {
            if (pinRepository.getBoolean("USER_HAS_PIN")) {
                fragmentPresenter.withFeature(
                    PinVerifyFragment(),
                    callback = { PasswordCallback(this@InquiryFragment) }
                )
                (activity as TransactionActivity).binding.toolbar.elevation = 0f
                (activity as TransactionActivity).supportActionBar?.setElevation(0f)
                interactor.trackInvoiceInquiry(inquiryData?.trxData?.invoiceID ?: "")
            } else {
                activity?.let {
                    val intent = Intent(it, VerificationActivity::class.java)
                    // The number is passed as given; VerificationActivity reads it.
                    val bundle = bundleOf("EXTRA_NAVIGATE_TO" to 104)
                    intent.putExtras(bundle)
                    verificationLauncher.launch(intent)
                }
            }
        }
        detailStateHolder.send()
        mainStateHolder.send()
    }

    override fun initializeView(binding: FragmentInquiryBinding) {
        val transactionActivity = this.activity as TransactionActivity

        with(transactionActivity) {
            setSupportActionBar(binding.widgetToolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title =
                transactionActivity.getString(R.string.mila_transactions_inquiry_label_confirm)

            binding.btnConfirm.setOnClickListener {
                onConfirmationButtonClicked()
            }

            binding.widgetToolbar.setNavigationOnClickListener { transactionActivity.finish() }
        }

        // Binding happens after the toolbar and click listeners are set up, and before the
        // observers are registered.
        bindInquiryData(inquiryData)

        // Each pair links a view model stream to the handler that receives its values for this
        // fragment's view lifecycle.
        observeWithCallback(viewModel.getInquiryLiveData() to ::showErrorDialog)
        observeWithCallback(viewModel.loadingVisibility to ::setLoadingDialog)
        observeWithCallback(viewModel.balance to ::showDepositBalance)
    }

    private fun navigateToEndTransaction(
        productCode: String,
        transactionID: String,
        pin: String? = null,
        password: String? = null
    ) {
        // Exactly one of pin or password is set by the two callers; the other stays null in the
        // bundle.
        findNavController().navigate(
            R.id.endtrx_fragment, bundleOf(
                "EXTRA_PRODUCT_CODE" to productCode,
                "EXTRA_INVOICE_ID" to transactionID,
                "EXTRA_PIN" to pin,
                "EXTRA_PASSWORD" to password
            )
        )
    }

    /**
     * Holds the fragment so that the PIN result can finish its activity or navigate from it.
     */
    private class PasswordCallback(private val fragment: InquiryFragment) : ResultCallback<CharArray> {

        /**
         * Anything other than "-1" is treated as the entered PIN and is converted to a String
         * before navigation.
         */
        override fun onResult(result: CharArray) {
            // "-1" means the PIN entry was cancelled
            if (String(result) == "-1"){
                fragment.activity?.setResult(Activity.RESULT_CANCELED)
                fragment.activity?.finish()
            }else {
                fragment.navigateToEndTransaction(
                    productCode = fragment.inquiryData?.trxData?.productCode.orEmpty(),
                    transactionID = fragment.inquiryData?.trxData?.invoiceID.orEmpty(),
                    pin = String(result)
                )
            }
        }
    }

    /**
     * A value of 0 shows the dialog, and any other value, for example 8, dismisses it.
     */
    private fun setLoadingDialog(isLoading: Int) {
        with(balanceWidget) {
            if (isLoading == 0)
                show()
            else
                dismiss()
        }
    }

    /**
     * An empty depositBalance shows the failed-load title instead of a currency-formatted amount.
     */
    private fun showDepositBalance(balanceInfo: Balance) {
        val templateFactory = viewBinding.widgetBalance
        templateFactory.apply {
            val balanceLabel = getString(R.string.mila_transactions_inquiry_label_deposit_balance)
            setBalanceLabel(balanceLabel)
            setBalanceText(
                if (balanceInfo.depositBalance.isNotEmpty()) getString(
                    MilaR.string.label_currency_symbol,
                    balanceInfo.depositBalance
                )
                else getString(MilaR.string.error_common_failed_load_page_title)
            )
        }
    }

    /**
     * The code is remapped before the dialog is chosen: "02" becomes "021", "03" becomes "031",
     * and any other code, such as "401", passes through unchanged.
     */
    private fun showErrorDialog(data: Error) {
        // "02" and "03" are shown with the "021" and "031" dialogs
        val errorCode =
                when {
                    data.data == "02" -> {
                        "021"
                    }

                    data.data == "03" -> {
                        "031"
                    }

                    else -> {
                        data.data
                    }
                }
        // Status and message are copied unchanged, and only the code is replaced.
        val error = Error(data.status, data.message, errorCode)
        activity?.let {
            DialogFactory.show(
                activity = it,
                code = error.data,
                navigator = getNavigator(),
                onAction = {
                    if (error.data == "100") {
                        // Code "100" opens the app store page for the given package name.
                        activity?.let { IntentLauncher.openAppStore(it, "id.branero.mila") }
                    } else if (error.data == "401") {
                        // Code "401" starts clearing the session in a coroutine, then opens the
                        // placeholder screen without waiting for the clearing to finish.
                        lifecycleScope.launch {
                            pinRepository.clearSession()
                        }
                        activity?.let { IntentLauncher.openPlaceholder(it) }
                    }
                }
            )
        }
    }
}
