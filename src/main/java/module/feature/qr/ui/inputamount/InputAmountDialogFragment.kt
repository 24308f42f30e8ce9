/*
 * Lets the user key in an amount on an on-screen digit pad inside a styled dialog and passes the
 * digit string to callbackAmount when buttonGenerateQr is pressed. Each key edits the digits list
 * and calls updateDisplay, which recolours tvValue and writes the formatted amount into it.
 * Writing tvValue fires this class's TextWatcher, so onTextChanged applies the 2,000,000 ceiling
 * and enables or disables the button. An emptied list is refilled with a single zero by
 * resetDisplay.
 */
package module.feature.qr.ui.inputamount

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.common.core.util.format.AmountFormat
import app.common.core.util.format.DisplayAmountFormat
import app.common.core.util.hide
import app.common.core.util.show
import app.feature.qr.databinding.InputAmountBinding
import id.branero.mila.R

class InputAmountDialogFragment(val callbackAmount: (String) -> Unit = {}) : DialogFragment(),
    TextWatcher {

    // Entered digits, most significant first; it holds [0] when nothing has been entered.
    private var digits = mutableListOf<Int>()

    // addDigit accepts a digit while the size is at most 6, so the list can reach 7 digits.
    private var maxDigits = 6

    // No context is attached yet, so updateDisplay skips its view work, and the list is non-empty,
    // so resetDisplay is not reached; viewBinding's delegate, declared below, is not yet
    // initialised here.
    init {
        digits.clear()
        digits.add(0)
        updateDisplay()
    }

    private val viewBinding by lazy {
        InputAmountBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TCashBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    // With [0], pressing 5 gives [5], and pressing 0 gives [0] again. With [5], pressing 0 gives
    // [5, 0].
    private fun addDigit(value: Int) {
        if (digits.size <= maxDigits) {
            // A leading zero is replaced by the entered digit
            if (digits.first() == 0) digits.removeAt(0)
            digits.add(value)
            updateDisplay()
        }
    }

    // Each call checks the limit separately, so from 5 digits only two zeros are added.
    private fun appendZeros() {
        (1..3).forEach { _ ->
            addDigit(0)
        }
    }

    // The text is grey (black_40) only while the first digit is 0, which happens only for [0];
    // otherwise it is black_70.
    private fun updateDisplay() {
        digits.takeIf { it.isNotEmpty() }?.let {
            context?.let { ctx ->
                val textColor = ContextCompat.getColor(
                    ctx,
                    when (it.first() == 0) {
                        true -> R.color.black_40
                        else -> R.color.black_70
                    }
                )
                viewBinding.tvValue.setTextColor(textColor)
                viewBinding.textCurrency.setTextColor(textColor)
                getDigitsString().takeIf { it.isNotBlank() }?.let { amount ->
                    viewBinding.tvValue.setText(DisplayAmountFormat.format(amount.toInt()))
                }
            }
        }

        // Deleting the last digit leaves an empty list, and resetDisplay puts [0] back.
        if (digits.isEmpty()) {
            resetDisplay()
        }
    }

    // [1, 2, 0] becomes "120".
    private fun getDigitsString(): String =
        digits.fold("") { acc, n -> "$acc${n}" }

    private fun removeLastDigit() {
        digits.takeIf { it.isNotEmpty() }?.let {
            it.removeAt(it.lastIndex)
            updateDisplay()
        }
    }

    // Setting "0" also fires onTextChanged, which with [0] keeps the button disabled.
    private fun resetDisplay() = viewBinding.run {
        tvValue.setText("0")
        digits.add(0)
        context?.let {
            tvValue.setTextColor(ContextCompat.getColor(it, R.color.black_40))
            textCurrency.setTextColor(ContextCompat.getColor(it, R.color.black_40))
        }
        buttonGenerateQr.isEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        viewBinding.buttonGenerateQr.setOnClickListener {
            // The callback receives the raw digits, e.g. "150000", not the formatted text.
            callbackAmount(getDigitsString())
            dismiss()
        }

        viewBinding.tvValue?.run {
            // The field is not typed into directly, so only the pad buttons change its text.
            inputType = InputType.TYPE_NULL
            addTextChangedListener(this@InputAmountDialogFragment)
        }
        viewBinding.textCurrency.text = getString(R.string.label_currency_symbol, "")

        viewBinding.btn0010.setOnClickListener {
            addDigit(0)
        }
        viewBinding.btn001.setOnClickListener {
            addDigit(1)
        }
        viewBinding.btn002.setOnClickListener {
            addDigit(2)
        }
        viewBinding.btn003.setOnClickListener {
            addDigit(3)
        }
        viewBinding.btn004.setOnClickListener {
            addDigit(4)
        }
        viewBinding.btn005.setOnClickListener {
            addDigit(5)
        }
        viewBinding.btn006.setOnClickListener {
            addDigit(6)
        }
        viewBinding.btn007.setOnClickListener {
            addDigit(7)
        }
        viewBinding.btn008.setOnClickListener {
            addDigit(8)
        }
        viewBinding.btn009.setOnClickListener {
            addDigit(9)
        }
        // btn000000 appends three zeros and btn00000000 deletes the last digit.
        viewBinding.btn000000.setOnClickListener {
            appendZeros()
        }
        viewBinding.btn00000000.setOnClickListener {
            removeLastDigit()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The error is hidden first and shown again only when the limit is exceeded. For example,
        // 2,500,000 shows the error and disables the button, 0 disables it, and 150000 enables it.
        viewBinding.textError.hide()

        if (digits.isNotEmpty() && getDigitsString().isNotBlank()) {
            val value = getDigitsString().toInt()
            if (value > 2000000) {
                viewBinding.textError.show()
                viewBinding.textError.text =
                    getString(
                        id.branero.mila.qr.R.string.msg_maximum_amount,
                        AmountFormat.format(2000000)
                    )
                viewBinding.buttonGenerateQr.isEnabled = false
            } else {
                viewBinding.buttonGenerateQr.isEnabled = value != 0
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    companion object {
        /**
         * Creates the dialog with the given callback; the constructor's default callback does
         * nothing.
         */
        fun create(onClick: (amount: String) -> Unit): InputAmountDialogFragment =
            InputAmountDialogFragment(onClick)
    }

}
