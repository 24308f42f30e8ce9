/*
 * Lets the user raise either the admin fee or the amount on an existing receipt. The payment
 * detail, mode and transaction type come from the fragment arguments. On resume the fragment
 * subscribes to three view-model streams, asks for the fee limits, fills the receipt summary rows
 * and wires the submit button. When limits arrive they are kept in feeModel, and the amount field
 * starts checking each entry against them. Confirming the dialog calls changeAmount, and a true
 * value on the loading stream opens the share-receipt screen.
 */
package module.feature.history.ui.changeamountreceipt

import app.analytics3.HistoryAnalytics
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import app.bottomsheet.BottomSheetDialogs
import app.crash.CrashReporter
import app.confirmation.ValidationDialog
import ui.extensions.observeWithCallback
import app.keytext.RowItem
import id.branero.mila.history.R
import app.launcher.IntentLauncher
import app.history4.HistoryFeeModel
import module.domain.history.domain.model.PaymentDetail
import module.feature.history.databinding.FragmentChangeAmountReceiptBinding
import module.libraries.common.Error
import app.receipt.ReceiptNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import xm.ChangeAmountReceiptViewModel
import id.branero.mila.R as AppR

class ChangeAmountReceiptFragment : ActionBaseFragment<FragmentChangeAmountReceiptBinding, ReceiptNavigator>() {

    private val viewModel by viewModel<ChangeAmountReceiptViewModel>()
    private val tracker by inject<HistoryAnalytics>()

    /**
     * On API 33 and above the typed getParcelable is used; below it the untyped result is
     * safe-cast, so a wrong type gives null. Missing arguments also give null.
     */
    private val paymentDetail: PaymentDetail? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("PAYMENT_DETAIL_EXTRAS", PaymentDetail::class.java)
            } else {
                it.getParcelable<Parcelable>("PAYMENT_DETAIL_EXTRAS") as? PaymentDetail
            }
        }
    }

    // 1 = change the admin fee, 2 = change the amount
    private val changeMode: Int by lazy { arguments?.getInt("MODE_CHANGE_EXTRAS") ?: 0 }
    /**
     * Passed unchanged to every changeAmount call; 0 when absent.
     */
    private val trxType: Int by lazy { arguments?.getInt("TRX_TYPE_EXTRAS") ?: 0 }
    /**
     * Stays null until the fee stream delivers. Until then, every limit lookup falls back to the
     * view model's maxChangeAmount or pageSize.
     */
    private var feeModel: HistoryFeeModel? = null

    override fun inflateBinding(container: ViewGroup?): FragmentChangeAmountReceiptBinding {
        return FragmentChangeAmountReceiptBinding.inflate(layoutInflater)
    }

    /**
     * Shows the normal label and the limit as info text; any mode other than 1 or 2 leaves the
     * field untouched.
     */
    private fun updateAmountLabel() = with(viewBinding.edtAmount) {
        when (changeMode) {
            1 -> {
                setLabel(getString(R.string.mila_history_edit_amount_label_admin_amount))
                setInfoText(
                    getString(
                        R.string.mila_history_edit_amount_helper_admin_amount,
                        feeModel?.maxFee ?: viewModel.maxChangeAmount
                    )
                )
            }
            2 -> {
                setLabel(getString(R.string.mila_history_edit_amount_label_amount))
                setInfoText(
                    getString(
                        R.string.mila_history_edit_amount_helper_amount,
                        feeModel?.maxAmount ?: viewModel.pageSize
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Puts the same limit message into the error slot; unknown modes get an empty error.
     */
    private fun updateHelperText() = with(viewBinding.edtAmount) {
        setErrorText(
            when (changeMode) {
                1 -> getString(
                    R.string.mila_history_edit_amount_helper_admin_amount,
                    feeModel?.maxFee ?: viewModel.maxChangeAmount
                )
                2 -> getString(
                    R.string.mila_history_edit_amount_helper_amount,
                    feeModel?.maxAmount ?: viewModel.pageSize
                )
                else -> ""
            }
        )
    }

    // The limit is a percentage of the current fee or price.
    private fun isAmountOverLimit(amount: Long): Boolean {
        // A missing detail counts as a fee of 0, so the limit is 0 and any positive amount is over
        // it.
        val fee = when (changeMode) {
            1 -> paymentDetail?.adminFee ?: "0"
            else -> paymentDetail?.price ?: "0"
        }.cleanAmountString().toLong()

        val maxFee = when (changeMode) {
            1 -> feeModel?.maxFee ?: viewModel.maxChangeAmount
            else -> feeModel?.maxAmount ?: viewModel.pageSize
        }

        // Multiplying before dividing keeps whole-number precision, but the result still
        // truncates. Example: price "Rp10.000" cleans to 10000, and with a limit of 20 the cap is
        // 2000, so 2001 is over. A fee of 999 at 10 gives 99.
        return amount > (fee * maxFee / 100)
    }

    private fun resetViewModel() {
        // The result comes back on the fee stream and reaches handleSuccessFetchMaxFee.
        viewModel.loadMaxFee()
    }

    private fun handleSuccessChangeAmount(isSuccess: Boolean) {
        // A false value is ignored. The receipt number may be null inside the bundle.
        if (isSuccess) {
            requireAction().navigateToShareReceiptFromChangeAmount(
                bundleOf(
                    Pair(
                        "EXTRA_RECEIPT_NUMBER_HISTORY_SHARE",
                        paymentDetail?.receiptNumber
                    ),
                    Pair("EXTRA_IS_INVOICE_SHARE", false),
                    Pair("EXTRA_IS_OPEN_FROM_CHANGE_AMOUNT_PAGE", true)
                )
            )
        }
    }

    private fun handleSuccessFetchMaxFee(result: HistoryFeeModel) {
        feeModel = result
        // The input is configured only once limits exist, and each new fee emission runs the setup
        // again.
        setupAmountInput()
    }

    private fun setupAmountInput() {
        updateAmountLabel()
        viewBinding.edtAmount.apply {
            setMaxLength(11)
            onChangedListener {
                // Text that does not parse counts as 0. When over the limit, the field gets
                // updateValidity(true) and the limit message as error text; otherwise it gets
                // false and its label is restored.
                if (isAmountOverLimit(this.cleanAmountString().toLongOrNull() ?: 0L)) {
                    updateValidity(true)
                    updateHelperText()
                } else {
                    updateValidity(false)
                    updateAmountLabel()
                }
            }
        }
    }

    private fun populateReceiptForm() {
        // The title row is always added. The price, fee, total and trailing loading rows appear
        // only when a payment detail exists.
        val formCollection = mutableListOf<RowItem>()
        formCollection.add(
            RowItem.TitleRow(getString(R.string.mila_history_label_sale_price)))
        paymentDetail?.let {
            formCollection.addAll(
                listOf(
                    RowItem.InputRow(
                        getString(R.string.mila_history_label_price),
                        paymentDetail!!.price
                    ),
                    RowItem.InputRow(
                        getString(R.string.mila_history_label_admin_fee),
                        paymentDetail!!.adminFee
                    ),
                    RowItem.SpaceRow(),
                    RowItem.ColorRow(
                        getString(R.string.mila_history_label_total),
                        paymentDetail!!.total
                    ),
                    RowItem.LoadingRow()
                )
            )
        }

        // A fresh ArrayList copy is handed to the view.
        viewBinding.keyValueView.formCollection = ArrayList(formCollection)
    }

    // Strips surrounding whitespace, separators and the currency prefix.
    private fun String.cleanAmountString(): String {
        // Trimming runs first, so only outer whitespace goes. Example: "Rp1,500" becomes "1500".
        return this.trim().replace(",", "").replace(".", "").replace("Rp", "")
    }

    private fun setupSubmitButton() = with(viewBinding) {
        buttonUpdateAmount.setOnClickListener { onSubmitClicked(viewBinding, it) }
    }

    /**
     * A blank field is treated as "0". The limit is checked before the dialog and again on
     * confirm, against whatever feeModel holds at that moment.
     */
    private fun onSubmitClicked(binding: FragmentChangeAmountReceiptBinding, it: View) {
        with(binding) {
            val amount =
                if (edtAmount.text.isBlank()) "0"
                else edtAmount.text
            if (!isAmountOverLimit(amount.cleanAmountString().toLong())) {
                // Logged before the dialog, so it is recorded even if the user then cancels.
                tracker.logAdditionalFee(amount.cleanAmountString().toInt())
                ValidationDialog.show(
                    requireContext(),
                    getString(
                        if (changeMode == 2) R.string.mila_history_title_change_amount
                        else R.string.mila_history_title_change_admin_amount
                    ),
                    getString(R.string.mila_history_desc_change_amount),
                    AppR.mipmap.il_general_caution
                )
                    .setPrimaryAction(
                        getString(
                            R.string.mila_history_proceed_change_amount
                        )
                    ) {
                        // Any exception from parsing or the call is printed and sent to
                        // CrashReporter instead of propagating.
                        try {
                            if (isAmountOverLimit(amount.cleanAmountString().toLong())) {
                                updateHelperText()
                            } else {
                                // Modes other than 1 and 2 send nothing.
                                when (changeMode) {
                                    1 ->
                                        viewModel.changeAmount(
                                            transactionType = trxType,
                                            addFee = amount.cleanAmountString().toLong(),
                                            receiptNumber = paymentDetail?.receiptNumber ?: ""
                                        )
                                    2 ->
                                        viewModel.changeAmount(
                                            transactionType = trxType,
                                            addAmount = amount.cleanAmountString().toLong(),
                                            receiptNumber = paymentDetail?.receiptNumber ?: ""
                                        )
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            CrashReporter.report(ex)
                        }
                    }
                    .setSecondaryAction(getString(R.string.mila_history_cancel_change_amount)) { }
            }
        }
    }

    /**
     * error.data is both the sheet content and the code checked on close. "401" returns home,
     * "100" opens the store page, and anything else just closes the sheet.
     */
    private fun showErrorDialog(error: Error) {
        activity?.let {
            BottomSheetDialogs.showBottomSheet(
                it,
                error.data,
                dialog = getNavigator(),
                sheetCallback = {
                    when (error.data) {
                        "401" -> activity?.let { current -> IntentLauncher.navigateHome(current) }
                        "100" -> activity?.let { current ->
                            IntentLauncher.openAppStore(current, "com.example.app")
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    override fun initializeView(binding: FragmentChangeAmountReceiptBinding) {
        super.initializeView(binding)
        binding.keyValueView.bind(viewLifecycleOwner)

        // The observers are registered before resetViewModel, so the fee result that loadMaxFee
        // produces arrives at a listener that is already attached.
        lifecycleScope.launchWhenResumed {
            observeWithCallback(viewModel.receipt to ::showErrorDialog)
            observeWithCallback(viewModel.loading to ::handleSuccessChangeAmount)
            observeWithCallback(viewModel.fee to ::handleSuccessFetchMaxFee)
            resetViewModel()
            populateReceiptForm()
            setupSubmitButton()
        }
    }

    companion object
}
