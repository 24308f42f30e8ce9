/*
 * An amount input with a currency prefix and a maximum length read from XML, holding digits with
 * "." group separators and starting at "0". Each edit that differs from the stored amount records
 * its start and separator count. It then blocks further change handling and sends the text to
 * MaxPriceValidator. Through FieldNumeric, whose observer is started in init, the result returns
 * to the FormActionListener callbacks. showMessage stores and shows the new amount, while dismiss
 * restores the previous amount and sets the exceed-limit error. notifyTextChanged turns change
 * handling back on.
 */
package module.libraries.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import app.ui.ext.obtainStyledAttributes2
import app.flags.OptionFlag
import ui.form.input.FormActionListener
import app.ui.input.MaxPriceValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.field.attribute.FieldNumeric
import app.resources2.AttrIds
import resources.StringResources
import app.textinput.TextChangeEvent
import java.math.BigDecimal
import module.libraries.widget.databinding.ViewComponentsFieldAmountBinding

class WidgetFieldAmount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFieldWidget<ViewComponentsFieldAmountBinding>(context, attrs, defStyleAttr), FormActionListener {

    /**
     * SupervisorJob stops one failed child from cancelling the others. Main.immediate runs work at
     * once when the caller is already on the main thread.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }

    private val numericViewModel by lazy { MaxPriceValidator() }

    private val fieldNumeric by lazy { FieldNumeric(this, numericViewModel, scope) }

	/**
	 * This upper limit is passed to the validator on every edit. By default it is 2147483647.
	 */
	private var maxAmount = BigDecimal.valueOf(Int.MAX_VALUE.toLong())

	private val defaultValueExceedLimitErrorMessage by lazy {
		context.getString(StringResources.la_label_default_value_exceed_limit)
	}

	/**
	 * Reading this here forces the lazy string lookup during construction.
	 */
	private var exceedLimitErrorMessage: String = defaultValueExceedLimitErrorMessage

    override var prefixText: String = "Rp"

    init {
        val viewAttributes = obtainStyledAttributes2(attrs, AttrIds.widget_field_attributes, defStyleAttr)
        // When the XML attribute is absent, the maximum length defaults to 13 characters.
        val length = viewAttributes.getInteger(AttrIds.widget_field_attributes_fieldMaxLength, 13)
        setMaxLength(length)
        // prefixText is declared above init, so it already holds "Rp" when used as the fallback
        // here.
        val prefix = viewAttributes.getString(AttrIds.widget_field_attributes_fieldPrefix) ?: prefixText
        setCurrency(prefix)
        viewAttributes.recycle()
        val options = OptionFlag.Amount
        setInputType(options)
        setText(DEFAULT_TEXT)
        fieldNumeric.initializeObserver()
    }

    // A zero amount (ignoring the "." separators) counts as empty
    override fun isEmpty(text: CharSequence): Boolean {
        // For example, "1.000" becomes 1000 and is not empty, while "0.000" becomes 0 and is
        // empty. Text that is not a number makes BigDecimal throw NumberFormatException.
        return if (text.isNotEmpty()) {
            BigDecimal(text.toString().replace(".", "")) == BigDecimal.ZERO
        } else {
            text.isEmpty()
        }
    }

    override fun onTextChanged(textChanged: TextChangeEvent) {
		// Text equal to the stored amount is skipped, such as the value written back by
		// showMessage or dismiss.
		if (textChanged.text.toString() != amount) {
			start = textChanged.start

			// Counts the "." characters. For example, "1.000.000" gives 2.
			val separatorCount = textChanged.text.fold(0) { counted, item ->
				if (".".contentEquals(item.toString())) counted + 1 else counted
			}
			this.separatorCount = separatorCount
            // Stays set until notifyTextChanged clears it.
            setIgnoreChanges(true)
            numericViewModel.validate(textChanged, defaultLocale, maxAmount)
        }
    }

    override fun notifyTextChanged(textChanged: TextChangeEvent) {
        onTextChangedCount(textChanged)
        // Only a zero count is filled in, and only when the amount is longer than one character.
        // For example, "1.000" sets it to 5.
        if (charsCount == 0) {
            if (amount.length > 1)
                charsCount = amount.length
        }
        setIgnoreChanges(false)
    }

    override fun createViewBinding(): ViewComponentsFieldAmountBinding {
        return ViewComponentsFieldAmountBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setupViews(binding: ViewComponentsFieldAmountBinding) {
        bindViews(
            binding.labelView,
            binding.areaLayout,
            binding.errorLabel,
            binding.clearButton,
            binding.counterLabel
        )
            .setIconAction(binding.iconView)
            .setPrefixField(binding.prefixView)
    }

    override fun showMessage(value: String) {
		// The value becomes the new stored amount before it is shown and validated.
		amount = value
        setTextValue(amount)
        validateText(amount)
        numericViewModel.clear()
    }

	override fun dismiss() {
		// The previous amount is shown again, so the rejected text is discarded.
		setTextValue(amount)
        validateText(amount)
        setErrorText(exceedLimitErrorMessage)
        numericViewModel.clear()
    }

    fun setCurrency(currency: String) {
        setPrefix(currency)
    }

    override val editText: AppCompatEditText
        get() = viewBinding.editText

    companion object {

        const val DEFAULT_TEXT = "0"
    }
}
