/*
 * Collects a payment amount and optional notes for a merchant passed in the fragment arguments,
 * then asks the view model for a purchase inquiry. On start, the merchant is written into an
 * activity-scoped AmountViewModel, and its observer fills the header. The deposit balance is
 * fetched, and the inquiry result opens TransactionActivity. An OK result from that screen
 * finishes the host activity. Errors tagged with an AmountSource name are retried through
 * onErrorTypeHandled.
 */
package module.feature.paymerchant.ui.inputamount

import app.amount.AmountModel
import app.amount.AmountViewModel
import payment.analytics.PaymentAnalytics
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.base.BaseErrorFragment
import ui.extensions.noWhiteSpaceWhenEmpty
import ui.extensions.observeWithCallback
import ui.extensions.setMaxLine
import app.flags.OptionFlag
import id.branero.mila.paymerchant.R
import app.balance.Balance
import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.feature.loading.BlockLoading
import module.feature.paymerchant.databinding.FragmentInputAmountBinding
import module.feature.transactions.ui.TransactionActivity
import module.libraries.common.model.KeyValueData
import module.libraries.widget.field.AbstractFieldView
import app.paymerchant.navigation.PaymerchantNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.validation.containsOtherSymbol
import app.validation.hasBlockedCharType
import app.validation.isEmpty
import app.inputamount.InputAmountViewModel
import java.math.BigDecimal
import id.branero.mila.R as resCommon

class InputAmountFragment :
    BaseErrorFragment<FragmentInputAmountBinding, PaymerchantNavigator, InputAmountViewModel>() {

    companion object

    /**
     * Upper bound handed to the amount field's setValueLimit in setupInput.
     */
    private val maxAmount = BigDecimal.valueOf(9999999999L)

    override val viewModel: InputAmountViewModel by viewModel()
    /**
     * Activity-scoped, so the merchant header state that prefill writes here is shared with other
     * fragments of the same activity.
     */
    private val inquiryViewModel: AmountViewModel by activityViewModels()

    private val balanceService: PaymentAnalytics by inject()
    private val loading: BlockLoading? by lazy {
        activity?.let { BlockLoading.create(it, getString(resCommon.string.label_loading_page)) }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    private val resultEvent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                activity?.finish()
            }
        }

    /**
     * Read once on first access. On API 33+ the typed getParcelable is used. Older versions cast
     * the untyped result, so a missing key or another type gives null, and then prefill and
     * onNextTapped do nothing merchant-specific.
     */
    private val merchantData: ExtractMerchantData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRAS_MERCHANT_DATA", ExtractMerchantData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("EXTRAS_MERCHANT_DATA") as? ExtractMerchantData
            }
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentInputAmountBinding = FragmentInputAmountBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentInputAmountBinding) = with(binding) {
        // Input limits and input type are set before prefill writes the amount into the field.
        setupInput(binding)
        setupButton(binding)
        setupData()

        clearToolbar()
        requireToolbarController().getToolbar().navigationIcon = null

        this@InputAmountFragment.observeWithCallback(viewModel.balanceLiveData to ::setDepositBalance)
        this@InputAmountFragment.observeWithCallback(viewModel.loadingVisibility to ::setLoading)
        this@InputAmountFragment.observeWithCallback(viewModel.inquiryResultLiveData to ::handleReceiveInquiry)

        getBalance()
        setupObserver()

        // Runs after the observers exist, so the merchant state it sets and the prefilled amount
        // are in place once the view is set up.
        prefill()
    }

    /**
     * The error type is the AmountSource name. An inquiry error repeats the request from the
     * current fields without validating them again, and a balance error refetches the balance.
     */
    override fun onErrorTypeHandled(type: String) {
        if (type == InputAmountViewModel.AmountSource.INQUIRY.name) {
            onNextTapped()
        } else if (type == InputAmountViewModel.AmountSource.BALANCE.name) {
            getBalance()
        } else {
            super.onErrorTypeHandled(type)
        }
    }

    private fun onNextTapped() {
        // Separators are stripped before parsing, e.g. "1.500.000" becomes 1500000. Unparsable
        // text falls back to 0.
        val currentValue = viewBinding.fieldInputAmount.text.replace(".", "").replace(",", "").toLongOrNull() ?: 0L
        balanceService.trackAmountClick(currentValue, viewBinding.fieldInputNotes.text)
        // Without merchant data only the analytics call happens and no inquiry is sent.
        merchantData?.let {
            viewModel.createInquiryPurchase(
                it.merchantCode,
                currentValue.toString(),
                viewBinding.fieldInputNotes.text
            )
        }
    }

    private fun getBalance() {
        viewModel.fetchBalance()
    }

    private fun handleReceiveInquiry(inquiry: KeyValueData) {
        val intent = Intent(context, TransactionActivity::class.java)
        // The inquiry travels to TransactionActivity under "EXTRA_DATA_INQUIRY". Its OK result is
        // handled by resultEvent.
        intent.putExtras(bundleOf("EXTRA_DATA_INQUIRY" to inquiry))
        resultEvent.launch(intent)
    }

    private fun setupObserver() {
        inquiryViewModel.state.observe(viewLifecycleOwner) {
            showMerchant(it)
        }
    }

    private fun setupData() = with(viewBinding) {
        balanceBar.setBalanceLabel(getString(R.string.mila_paymerchant_amounnttrx_label_balance))
    }

    private fun setupButton(binding: FragmentInputAmountBinding) {
        binding.nextButton.setOnClickListener {
            // Stops when validateFields reports any invalid field, after it has shown the errors.
            if (validateFields(binding.fieldInputAmount, binding.fieldInputNotes)) return@setOnClickListener
            onNextTapped()
        }
    }

    private fun setupInput(binding: FragmentInputAmountBinding) {
        binding.fieldInputAmount.setValueLimit(maxAmount)
        binding.fieldInputAmount.setInputType(OptionFlag.Numeric)

        binding.fieldInputNotes.noWhiteSpaceWhenEmpty()
        binding.fieldInputNotes.setMaxLine(3)
    }

    private fun showMerchant(inquiry: AmountModel) = with(viewBinding) {
        merchantName.text = inquiry.title
        nextButton.text = inquiry.action
        midText.text = getString(R.string.mila_paymerchant_desc_input_amount, inquiry.description)
        merchantLogo.setImageResource(inquiry.icon)
    }

    private fun setDepositBalance(balanceInfo: Balance) {
        // An empty balance string shows the failed-load title in place of an amount.
        val depositBalance = if (balanceInfo.depositBalance.isNotEmpty()) {
            getString(resCommon.string.label_currency_symbol, balanceInfo.depositBalance)
        } else {
            getString(resCommon.string.error_common_failed_load_page_title)
        }
        viewBinding.balanceBar.setBalanceText(depositBalance)
    }

    // A status of 0 shows the loading dialog, any other value hides it.
    private fun setLoading(showLoading: Int) {
        if (showLoading == 0) {
            loading?.show()
        } else {
            loading?.dismiss()
        }
    }

    // Shows an error on every invalid field; returns true when at least one field is invalid.
    private fun validateFields(vararg editTexts: AbstractFieldView<*>): Boolean {
        // Without an attached activity no field is checked and false is returned, so the click
        // goes on to onNextTapped.
        val context = activity ?: return false
        var hasError = false
        for (editText in editTexts) {
            // A single space marks "no error". Only a non-blank message is shown and counted.
            val validator = when {
                // Empty notes are allowed, but any other empty field gets the not-filled message.
                context.isEmpty(editText.text) && editText != viewBinding.fieldInputNotes ->
                    getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)

                editText == viewBinding.fieldInputAmount ->
                    if (viewBinding.fieldInputAmount.text == "0") {
                        getString(resCommon.string.mila_common_alert_msg_textfield_not_filled)
                    } else " "

                editText == viewBinding.fieldInputNotes -> {
                    var localStringResult = " "
                    // Either check on the notes text yields the same notes error message.
                    if (requireContext().containsOtherSymbol(viewBinding.fieldInputNotes.text)) {
                        localStringResult = getString(R.string.mila_paymerchant_textfield_alert_noteserror)
                    }
                    if (requireContext().hasBlockedCharType(viewBinding.fieldInputNotes.text)) {
                        localStringResult = getString(R.string.mila_paymerchant_textfield_alert_noteserror)
                    }
                    localStringResult
                }

                else -> " "
            }
            if (!validator.isBlank()) {
                editText.setErrorText(validator)
            }
            if (!hasError && !validator.isBlank()) {
                hasError = true
            }
        }
        return hasError
    }

    private fun prefill() {
        merchantData?.let {
            inquiryViewModel.setState(
                AmountModel(
                    title = it.merchantName,
                    description = it.merchantCode,
                    icon = resCommon.mipmap.il_large_graphicon_circle_merchant,
                    action = getString(R.string.mila_paymerchant_bottomsheet_action_entermid)
                )
            )
            // A zero amount leaves the field empty rather than showing "0", e.g. 25000 becomes
            // "25000".
            viewBinding.fieldInputAmount.setText(if (it.amount != 0L) it.amount.toString() else "")
        }
    }
}
