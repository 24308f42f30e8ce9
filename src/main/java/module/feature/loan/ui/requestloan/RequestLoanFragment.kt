/*
 * Shows the loan request screen with the toolbar hidden and fills tvSnkCheck with the consent
 * terms string, a fixed character range of it coloured red.
 */
package module.feature.loan.ui.requestloan

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.core.base.BaseFragment
import app.feature.loan.databinding.FragmentRequestLoanBinding
import id.branero.mila.loan.R

class RequestLoanFragment : BaseFragment<FragmentRequestLoanBinding>() {

    override fun createBinding(container: ViewGroup?): FragmentRequestLoanBinding =
        FragmentRequestLoanBinding.inflate(layoutInflater)

    override val isToolbarVisible: Boolean
        get() = false

    override fun setupViews(binding: FragmentRequestLoanBinding) {
        // The resource is wrapped as plain text, so any markup in it is not parsed, and it must be
        // at least 80 characters long or setSpan throws.
        val htmlString = getString(R.string.mila_loan_apply_label_consent_tnc)
        val spannable = SpannableString(htmlString)
        // Both the colour lookup and the text assignment sit in this block, so with no attached
        // context the label keeps its layout text.
        context?.let {
            val redColor = ContextCompat.getColor(it, id.branero.mila.R.color.red_40)
            // Colours characters 60 to 80 of the consent text red
            spannable.setSpan(
                ForegroundColorSpan(redColor),
                60, 80,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )


            binding.tvSnkCheck.text = spannable
        }


    }

}
