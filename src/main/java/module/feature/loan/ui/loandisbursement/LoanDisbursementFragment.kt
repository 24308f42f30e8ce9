/*
 * Shows loan disbursements in a horizontal ViewPager2 carousel with peeking neighbours and a tab
 * indicator, under a toolbar laid out edge to edge. bindView first hides the hosting activity's
 * app bar and routes window insets to the toolbar. It then sets up the pager with its adapter,
 * per-page insets, unclipped drawing and a position-based transformer. Finally it attaches the
 * indicator and fills the adapter with three LoanItem entries.
 */
package module.feature.loan.ui.loandisbursement

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.feature.loan.databinding.FragmentLoanDisbursementBinding
import app.core.ui.base.BaseFragment
import app.core.ui.util.applyTopInset
import id.branero.mila.loan.R
import module.feature.loan.ui.LoanNavigationActivity
import module.feature.loan.ui.loan.LoanItem

class LoanDisbursementFragment : BaseFragment<FragmentLoanDisbursementBinding>() {

    private val disbursementAdapter = DisbursementAdapter().apply {
        setOnItemClickListener {
            findNavController().navigate(R.id.action_loanDisbursementFragment_to_detailLoanDisbursementFragment)
        }
    }

    override fun createBinding(container: ViewGroup?): FragmentLoanDisbursementBinding {
        return FragmentLoanDisbursementBinding.inflate(layoutInflater)
    }

    override fun showBackButton(): Boolean {
        return false
    }

    override fun bindView(binding: FragmentLoanDisbursementBinding) {
        (activity as LoanNavigationActivity).hideAppBar()

        // Push the toolbar below the status bar and consume the system window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollContainer) { v, insets ->
            binding.toolbarContainer.applyTopInset(insets.systemWindowInsetTop)
            // Returning the consumed insets keeps them from being applied again further down the
            // scroll container, so only the toolbar container takes the top offset.
            insets.consumeSystemWindowInsets()
        }

        val pageMarginPx = resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
        // offset_disbursement replaces the offset used by the loan carousel, so the peek width
        // here can differ from it.
        val offsetPx = resources.getDimensionPixelOffset(R.dimen.offset_disbursement).toFloat()

        val outRectRight = resources.getDimensionPixelSize(R.dimen.outRectRight)
        val outRectLeft = resources.getDimensionPixelSize(R.dimen.outRectLeft)

        binding.viewPagerLoan.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = disbursementAdapter
            // Only one page on each side stays laid out. With three items, the card farthest from
            // the first or last page is not kept.
            offscreenPageLimit = 1
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // super clears outRect, so each page gets only the left and right insets
                    // below.
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = outRectRight
                    outRect.left = outRectLeft
                }
            })
            // Without clipping, shifted neighbouring cards stay visible beyond the pager's
            // padding.
            clipToPadding = false
            clipChildren = false
        }

        // Shift pages so the neighbouring pages peek in at the sides
        binding.viewPagerLoan.setPageTransformer { page, position ->
            val offset = position * -(2 * offsetPx + pageMarginPx)
            // Example: offsetPx 24 and pageMarginPx 8 give position 1 an offset of -56, moving the
            // next card 56 px toward the centre. In RTL translationX takes +56 instead.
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

        // Tabs stay untitled and serve only as a page indicator. attach() must follow the adapter
        // assignment above.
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
        // Items are passed to the adapter in one call, after the pager and indicator are already
        // wired to it.
        disbursementAdapter.setItems(currentList)
    }

}
