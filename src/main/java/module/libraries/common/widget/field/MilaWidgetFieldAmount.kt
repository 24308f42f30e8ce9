/*
 * A money input that holds a numeric amount, shows "Rp" unless the layout gives another prefix,
 * and caps the value at a configurable maximum. Each user edit that differs from the stored amount
 * is sent to the validator with the locale and the cap, and further changes are ignored meanwhile.
 * The FormActionListener callbacks end that round: showMessage stores the accepted value, and
 * dismiss restores the previous value and shows the limit message. notifyTextChanged then lifts
 * the ignore flag.
 */
package module.libraries.common.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import ui.form.input.FormActionListener
import app.resources2.AttrIds
import app.resources2.StringIds
import app.flags.OptionFlag
import module.libraries.common.databinding.MilaViewComponentFieldAmountBinding
import module.libraries.widget.field.BaseFieldWidget
import app.textinput.TextChangeEvent
import app.field.attribute.FieldNumeric
import app.ui.input.MaxPriceValidator
import app.ui.ext.obtainStyledAttributes2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import java.math.BigDecimal

class MilaWidgetFieldAmount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFieldWidget<MilaViewComponentFieldAmountBinding>(context, attrs, defStyleAttr),
    FormActionListener {

    /**
     * SupervisorJob stops one failed child from cancelling the others. Main.immediate runs work at
     * once when the caller is already on the main thread.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob().plus(Dispatchers.Main.immediate))
    }

    private val numericViewModel by lazy {
        MaxPriceValidator()
    }

    private val fieldNumeric by lazy {
        FieldNumeric(this, numericViewModel, scope)
    }

    /**
     * The upper bound sent with every validation, which is 2147483647 until setValueLimit changes
     * it.
     */
    private var defaultMaxValue = BigDecimal.valueOf(Int.MAX_VALUE.toLong())
    private val defaultValueExceedLimitErrorMessage by lazy {
        context.getString(StringIds.la_label_default_value_exceed_limit)
    }
    private var valueExceedLimitErrorMessage: String = defaultValueExceedLimitErrorMessage

    override var prefixText = "Rp"

    override val editText: AppCompatEditText
        get() = viewBinding.editField

    init {
        obtainStyledAttributes2(attrs, AttrIds.widget_field_attributes, defStyleAttr).also {
            setMaxLength(it.getInteger(AttrIds.widget_field_attributes_fieldMaxLength, 13))
            setCurrency(it.getString(AttrIds.widget_field_attributes_fieldPrefix) ?: prefixText)
            it.recycle()
        }
        setInputType(OptionFlag.Numeric)
        setText("0")
        // The observer starts only after the prefix, the numeric input type and the initial "0"
        // are in place.
        fieldNumeric.initializeObserver()
    }

    fun setCurrency(currency: String) {
        setPrefix(currency)
    }

    override fun onTextChanged(textChanged: TextChangeEvent) {
        // Text equal to the stored amount, such as text written back by showMessage, is skipped so
        // it is not validated again.
        if (textChanged.text.toString() != amount) {
            start = textChanged.start
            // Dots are the grouping separators here, so "1.250.000" gives a count of 2.
            this.separatorCount = textChanged.text.count { it.toString() == "." }
            setIgnoreChanges(true)
            numericViewModel.validate(textChanged, defaultLocale, defaultMaxValue)
        }
    }

    override fun notifyTextChanged(textChanged: TextChangeEvent) {
        onTextChangedCount(textChanged)
        // When an edit leaves charsCount at 0, a stored amount of two or more characters sets it
        // to the amount's length.
        if (charsCount == 0 && amount.length > 1) {
            charsCount = amount.length
        }
        setIgnoreChanges(false)
    }

    override fun createViewBinding(): MilaViewComponentFieldAmountBinding {
        return MilaViewComponentFieldAmountBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    override fun MilaViewComponentFieldAmountBinding.bindViewBinding() {
        setComponentInputField(
            labelField, areaField, errorField, clearField, counterField
        )
            .setIconAction(iconField)
            .setPrefixField(prefixField)
    }

    override fun isEmpty(charSequence: CharSequence): Boolean {
        // Empty text counts as empty, and so does text that is zero once the dots are removed,
        // such as "0.000". The stripped digits have scale 0, so the check against BigDecimal.ZERO
        // holds.
        return (charSequence.isNotEmpty() && charSequence
            .toString()
            .replace(".", "")
            .toBigDecimal() == BigDecimal.ZERO) || charSequence.isEmpty()
    }

    override fun showMessage(value: String) {
        amount = value
        setTextValue(amount)
        validateText(amount)
        numericViewModel.clear()
    }

    /**
     * Leaving out the message restores the default one, even after a custom message was set.
     */
    fun setValueLimit(
        defaultMaxValue: BigDecimal,
        valueExceedLimitErrorMessage: String = defaultValueExceedLimitErrorMessage
    ) {
        this.defaultMaxValue = defaultMaxValue
        this.valueExceedLimitErrorMessage = valueExceedLimitErrorMessage
    }

    override fun dismiss() {
        setTextValue(amount)
        validateText(amount)
        // This is set after validateText, so the limit message is the last error applied to the
        // field.
        setErrorText(valueExceedLimitErrorMessage)
        numericViewModel.clear()
    }

    companion object
}
