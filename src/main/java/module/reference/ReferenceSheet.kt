/*
 * A sheet fragment that reports a screen view under its simple class name and, when the button is
 * pressed, passes the amount field text to the callback before dismissing itself.
 */
package module.reference

import android.view.LayoutInflater
import android.view.ViewGroup
import module.feature.payment.databinding.SheetReferenceBinding
import module.libraries.core.sheet.BaseSheetFragment
import app.analytics.ViewUtils

class ReferenceSheet(private val onReferenceSet: (String?) -> Unit) :
    BaseSheetFragment<SheetReferenceBinding>() {

    private val TAG = ReferenceSheet::class.java.simpleName

    override fun bindLayout(
        container: ViewGroup?,
        inflater: LayoutInflater
    ) = SheetReferenceBinding.inflate(layoutInflater)

    override fun initializeView(viewBinding: SheetReferenceBinding) {

        // Skipped when the fragment has no activity, so no screen is tracked then.
        activity?.let { ViewUtils.trackScreen(it, TAG) }

        viewBinding.createTransactionButton.setOnClickListener {
            // The callback runs before dismiss, so it is called while the sheet is still shown.
            onReferenceSet(viewBinding.amountField.text)
            dismiss()
        }
    }
}
