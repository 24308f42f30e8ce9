/*
 * Shows the loan result screen with the toolbar and the host's app bar hidden, and one button that
 * navigates with actionTagihanToHome.
 */
package module.feature.loan.ui.result

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.common.core.base.BaseFragment
import app.feature.loan.databinding.FragmentLoanResultBinding
import module.feature.loan.ui.LoanNavigationActivity

class ResultFragment : BaseFragment<FragmentLoanResultBinding>() {

    override fun createBinding(container: ViewGroup?): FragmentLoanResultBinding =
        FragmentLoanResultBinding.inflate(layoutInflater)

    override val isToolbarVisible: Boolean
        get() = false

    override fun setupViews(binding: FragmentLoanResultBinding) {
        (activity as LoanNavigationActivity).hideAppBar()
        requireBinding().button.setOnClickListener {
            val action = ResultFragmentDirections.actionTagihanToHome()
            findNavController().navigate(action)
        }

    }

}
