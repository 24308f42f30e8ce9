/*
 * Runs the disbursement form, whose view model is resolved by Koin. On setup it calls
 * LoanComponent.broadcastDestroyEvent, shows the host activity's app bar, and forwards search text
 * and chip choices to the view model. It then observes the view model's button state, total, loan
 * amount, interest and tenor, writing each into its view through a string resource format. The
 * next button moves on to the disbursement detail screen.
 */
package module.feature.loan.ui.disburse

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.loan.feature.databinding.FragmentDisburseBinding
import app.loan.feature.component.LoanComponent
import app.core.common.fragment.BaseFragment
import app.core.common.extensions.observe
import com.google.android.material.chip.Chip
import id.branero.mila.loan.R
import module.feature.loan.ui.LoanNavigationActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class DisburseFragment : BaseFragment<FragmentDisburseBinding>() {

    /**
     * Koin's by viewModel() creates the view model lazily, scoped to this fragment, on first
     * access.
     */
    private val viewModel: DisburseViewModel by viewModel()

    override fun inflateBinding(container: ViewGroup?): FragmentDisburseBinding {
        return FragmentDisburseBinding.inflate(layoutInflater)
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun setupViews(binding: FragmentDisburseBinding) {
        LoanComponent.broadcastDestroyEvent()

        (activity as LoanNavigationActivity).showAppBar()

        binding.searchInput.setOnTextChanged {
            // Only text of five or more characters is forwarded: "abcd" is ignored, while "abcde"
            // is sent. Clearing the field therefore never reaches the view model.
            if (length > 4) {
                viewModel.onSearchChanged(this)
            }
        }

        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            val box = group.findViewById<Chip>(checkedId)
            // When the checked chip is cleared, findViewById finds no view, box is null and the
            // view model receives an empty text, meaning no selection.
            viewModel.onChipSelected(box?.text?.toString() ?: "")
        }

        // A disabled button receives no clicks, so this state decides when the navigation set up
        // further down can happen.
        observe(viewModel.buttonEnabledState() to { enabled: Boolean ->
            binding.buttonNext.isEnabled = enabled
        })

        observe(viewModel.totalAmount() to { value: String ->
            binding.textTotalAmountValue.text = getString(R.string.rupiah, value)
        })

        observe(viewModel.loanAmount() to { value: String ->
            binding.textLoanAmountValue.text = getString(R.string.rupiah, value.toString())
        })

        observe(viewModel.interest() to { value: String ->
            binding.textInterestValue.text = getString(R.string.rupiah, value.toString())
        })

        // The tenor arrives as an Int and is turned into text for the R.string.tenor format, while
        // the amounts above go into R.string.rupiah.
        observe(viewModel.tenor() to { value: Int ->
            binding.textLoanTenorValue.text = getString(R.string.tenor, value.toString())
        })

        binding.buttonNext.setOnClickListener {
            val action = DisburseDirections.toDetailLoanDisbursement()
            findNavController().navigate(action)
        }
    }
}
