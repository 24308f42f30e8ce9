/*
 * Shows a loan disbursement screen that makes the host activity's app bar visible, then fills a
 * vertical list with three built-in loan items. Tapping any list item or the main button goes to
 * the detail activities screen.
 */
package module.feature.loan.ui.detailloandisbursement

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.loan.feature.databinding.FragmentDetailLoanDisbursementBinding
import app.core.common.fragment.BaseFragment
import app.core.common.extensions.decoration.SpaceItemDecoration
import id.branero.mila.loan.R
import module.feature.loan.ui.LoanNavigationActivity
import module.feature.loan.ui.loan.LoanItem

class DetailLoanDisbursementFragment : BaseFragment<FragmentDetailLoanDisbursementBinding>() {

    /**
     * Built once per fragment instance; the click handler ignores which item was tapped and calls
     * findNavController only at click time, after the view exists.
     */
    private val adapter = LoanAdapter().apply {
        setOnItemClickListener { _ ->
            findNavController().navigate(R.id.action_detailLoanDisbursementFragment_to_detailActivitiesFragment)
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentDetailLoanDisbursementBinding {
        return FragmentDetailLoanDisbursementBinding.inflate(layoutInflater)
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun setupViews(binding: FragmentDetailLoanDisbursementBinding) {
        (activity as LoanNavigationActivity).showAppBar()

        binding.button.setOnClickListener {
            val action = DetailLoanDisbursementDirections.toDetailActivities()
            findNavController().navigate(action)
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.loan_item_margin),
                    1
                )
            )

            // Inside with(recyclerView) a bare adapter means the RecyclerView's own property, so
            // the qualifier is needed to read the fragment's adapter.
            adapter = this@DetailLoanDisbursementFragment.adapter
        }
        val loans = ArrayList<LoanItem>()
        // Builds items numbered 1 to 3; item 2, for example, gets "Dana Talangan 2" and "Mandiri
        // 2", while the amount 10000000, "28 hari" and "0.05%" are the same for every item.
        for (number in 1..3) {
            loans.add(
                LoanItem(number, "Dana Talangan $number", "Mandiri $number", 10000000, "28 hari", "0.05%")
            )
        }
        adapter.submitList(loans)
    }
}
