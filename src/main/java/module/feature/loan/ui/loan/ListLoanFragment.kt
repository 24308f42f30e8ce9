/*
 * Shows loans as a vertical list. bindView gives the RecyclerView a linear layout, spacing
 * decoration and the adapter, then fills the adapter with three LoanItem entries built in a loop.
 * Tapping any entry opens loan detail.
 */
package module.feature.loan.ui.loan

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.loan.databinding.FragmentListLoanBinding
import app.core.ui.base.BaseFragment
import app.core.ui.util.decoration.SpacingItemDecoration
import id.branero.mila.loan.R

class ListLoanFragment : BaseFragment<FragmentListLoanBinding>() {

    /**
     * The adapter is built with the fragment object, but findNavController is only called inside
     * the click callback, so it runs after the view exists.
     */
    private val listAdapter = ListLoanAdapter().apply {
        setOnItemClickListener {
            findNavController().navigate(R.id.action_listLoanFragment_to_loanDetailFragment)
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentListLoanBinding {
        return FragmentListLoanBinding.inflate(layoutInflater)
    }

    override fun showBackButton(): Boolean {
        return false
    }

    override fun bindView(binding: FragmentListLoanBinding) {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimensionPixelSize(id.branero.mila.R.dimen.standard_margin_2x),
                    1
                )
            )
            adapter = listAdapter
        }

        val currentList = mutableListOf<LoanItem>()
        // Ids run 1 to 3, and each title and subtitle carries the same number; the other fields
        // are identical in every entry.
        for (it in 1..3) {
            val loan = LoanItem(
                id = it,
                title = "Dana Talangan $it",
                subTitle = "Mandiri $it",
                amount = 10000000,
                tenor = "28 hari",
                interestRate = "0.05%"
            )
            currentList.add(loan)
        }
        listAdapter.setItems(currentList)
    }

}
