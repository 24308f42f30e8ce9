/*
 * Shows loans in a horizontal ViewPager2 carousel where neighbouring cards peek in at the sides,
 * with a tab indicator and a link to the full list. bindView wires the view-all click, reads
 * dimensions and configures the pager with its adapter, per-page insets and unclipped drawing. It
 * then installs a position-based transformer, attaches the indicator and finally fills the adapter
 * with three LoanItem entries.
 */
package module.feature.loan.ui.loan

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.feature.loan.databinding.FragmentLoanBinding
import app.core.ui.base.BaseFragment
import id.branero.mila.loan.R

class LoanFragment : BaseFragment<FragmentLoanBinding>() {

    private val loanAdapter = LoanAdapter().apply {
        setOnItemClickListener {
            findNavController().navigate(R.id.action_loanFragment_to_loanDetailFragment)
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentLoanBinding {
        return FragmentLoanBinding.inflate(layoutInflater, null, false)
    }

    override fun showBackButton(): Boolean {
        return false
    }

    override fun bindView(binding: FragmentLoanBinding) {

        binding.viewAll.setOnClickListener {
            findNavController().navigate(R.id.action_loanFragment_to_listLoanFragment)
        }

        // These two values only feed the page transformer's shift; the outRect values below become
        // each page's horizontal insets.
        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset).toFloat()

        val outRectRight = resources.getDimensionPixelSize(R.dimen.outRectRight)
        val outRectLeft = resources.getDimensionPixelSize(R.dimen.outRectLeft)

        binding.viewPagerLoan.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = loanAdapter
            // Keeps up to three pages on each side laid out, so with three items every card stays
            // attached and can be drawn while peeking.
            offscreenPageLimit = 3
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // super clears outRect, so only the left and right insets set below apply and
                    // top and bottom stay zero.
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = outRectRight
                    outRect.left = outRectLeft
                }
            })
            // Turning off clipping lets translated neighbours draw outside the pager's padding and
            // bounds.
            clipToPadding = false
            clipChildren = false
        }

        // Shift pages so the neighbouring pages peek in at the sides
        binding.viewPagerLoan.setPageTransformer { page, position ->
            val offset = position * -(2 * offsetPx + pageMarginPx)
            // Example: offsetPx 20 and pageMarginPx 10 give position 1 an offset of -50, pulling
            // the next card 50 px toward the centre, while position -1 gets +50. In RTL the sign
            // flips because the mirrored neighbours sit on the opposite sides.
            if (binding.viewPagerLoan.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                if (ViewCompat.getLayoutDirection(binding.viewPagerLoan) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -offset
                } else {
                    page.translationX = offset
                }
            } else {
                page.translationY = offset
            }
        }

        // The empty configure callback leaves the tabs untitled, so the TabLayout only marks the
        // current page; attach() requires the adapter already set above.
        TabLayoutMediator(binding.indicator, binding.viewPagerLoan) { _, _ ->
        }.attach()

        val currentList = mutableListOf<LoanItem>()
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
        loanAdapter.setItems(currentList)
    }
}
