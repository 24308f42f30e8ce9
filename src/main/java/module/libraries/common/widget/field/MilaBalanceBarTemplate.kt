/*
 * Shows a balance line under a label and fills it with caller text or an amount in Indonesian
 * currency format. The layout is inflated into this frame the first time a setter touches the
 * binding.
 */
package module.libraries.common.widget.field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import java.text.NumberFormat
import java.util.Locale
import module.template.collection.databinding.ViewTemplateBonusBarBinding
import kotlin.text.toLongOrNull

class MilaBalanceBarTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this view on first access, so the frame has no
     * children until a setter runs.
     */
    private val bindingLazy = lazy {
        ViewTemplateBonusBarBinding.inflate(
            LayoutInflater.from(context),
            this@MilaBalanceBarTemplate,
            true
        )
    }

    private val viewBinding: ViewTemplateBonusBarBinding
        get() = bindingLazy.value

    private val currencyFormat = NumberFormat.getCurrencyInstance(Locale(/* language = */ "in", /* country = */"ID"))

    fun setBalanceLabel(text: String) {
        viewBinding.subtitleBalance.text = text
    }

    fun setBalanceText(text: String) {
        viewBinding.titleBalance.text = text
    }

    fun setBalanceValue(balance: String) {
        // Text that is not a whole number, such as "12.5" or "", is formatted as 0.
        viewBinding.titleBalance.text = currencyFormat.format(balance.toLongOrNull() ?: 0)
    }

    fun setBalanceValue(balance: Int) {
        viewBinding.titleBalance.text = currencyFormat.format(balance)
    }

}
