/*
 * Shows a loan's detail screen from its view binding and, when the request button is tapped, moves
 * to the loan request screen through the navigation graph action.
 */
package module.feature.loan.ui.detailloan

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.loan.feature.databinding.FragmentDetailLoanBinding
import app.core.common.fragment.BaseFragment
import id.branero.mila.loan.R

class LoanDetailFragment : BaseFragment<FragmentDetailLoanBinding>() {

    override fun inflateBinding(container: ViewGroup?): FragmentDetailLoanBinding {
        // The container argument is not used, so the binding is inflated from the fragment's own
        // layoutInflater without a parent.
        return FragmentDetailLoanBinding.inflate(layoutInflater)
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun setupViews(binding: FragmentDetailLoanBinding) {
        binding.buttonBack.setOnClickListener {
            handleBack()
        }
        binding.buttonRequestLoan.setOnClickListener {
            findNavController().navigate(R.id.action_loanDetailFragment_to_requestLoanFragment)
        }
    }

    private fun handleBack() {
    }
}
