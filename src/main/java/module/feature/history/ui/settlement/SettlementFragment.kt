/*
 * Shows the settlement history as a list that joins a header adapter for the balance with the
 * inherited list adapter in a ConcatAdapter. While shouldCheckUserParent is true, initializeView
 * requests access permission and waits for parentGroupMerchantEvent. checkUserParent then either
 * shows the error container, or subscribes to the view model's streams and loads the balance and
 * page 1. Those streams edit the shared list adapter in place, removing footer, load-more and
 * no-connection cards, and swap adapter combinations for the loading, empty and data states.
 * Selecting a settlement clears shouldCheckUserParent before navigating to its details, so any
 * later initializeView call skips the permission check and the observers.
 */
package module.feature.history.ui.settlement

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.balance.Balance
import app.history2.State as HeaderState
import app.history2.HistoryAdapter
import app.history2.StateItemDelegate
import app.history4.HistorySettlementTransaction
import hn.SettlementViewModel
import app.ui.ext.setVisibleOrGone
import id.branero.mila.history.R
import listfragment.BaseListFragment
import logging.log
import app.history.ui.FooterItem
import app.history.ui.LoadMoreItem as LoadMoreListItemCard
import app.history.ui.NoConnectionItem as NoConnectionListItemCard
import app.history.ui.SettlementItem
import module.feature.history.databinding.FragmentSettlementBinding
import model2.ScreenState as PageState
import module.template.collection.state.EmptyStateTemplate
import androidx.navigation.fragment.NavHostFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.observeWithAction
import ui.extensions.observeWithCallback
import ui.extensions.show
import web.WebBottomSheet
import id.branero.mila.R as CommonR

class SettlementFragment :
    BaseListFragment<FragmentSettlementBinding, SettlementViewModel>(),
    SettlementItem.SettlementListener {

    companion object {}

    override val viewModel: SettlementViewModel by viewModel()
    /**
     * Header adapter that gets the purchase balance through setQuery; its callback opens the
     * income info sheet. Every ConcatAdapter built here puts it first.
     */
    private var adapter2 = HistoryAdapter { showIncomeInfoSheet() }
    /**
     * Holds the single no-settlement state entry and is attached only when the page state is
     * NO_DATA_STATE.
     */
    private var placeholderAdapter = StateItemDelegate()
    /**
     * Cached copy of the latest balance pushed by the view model.
     */
    private var balance: Balance? = null

    override fun shouldSecureWindow() = false
    override fun inflateBinding(container: ViewGroup?): FragmentSettlementBinding =
        FragmentSettlementBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentSettlementBinding) {
        log()
        setupErrorTemplate()
        // All list observers are registered inside checkUserParent, so when the flag is false this
        // call adds none of them.
        if (shouldCheckUserParent) {
            with(viewModel) {
                observeWithCallback(parentGroupMerchantEvent to ::checkUserParent)
                getAccessPermission()
            }

        }
    }

    /**
     * The list adapter is attached and the placeholder filled before the branch, so both paths
     * start from the same adapter state.
     */
    private fun checkUserParent(currentView: Int) {
        viewBinding.recSettlement.adapter = ConcatAdapter(adapter2, adapter)
        addNoSettlementItem()
        // 1: show the error container instead of the list
        if (currentView == 1) {
            viewBinding.swipeRefreshLayout.hide()
            viewBinding.linErrorContainer.show()
        } else {
            viewBinding.swipeRefreshLayout.show()
            viewBinding.linErrorContainer.hide()
            viewBinding.swipeRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), CommonR.color.red_40)
            )
            with(viewModel) {
                // Clicks on settlement items reach onSettlementSelected through this listener.
                onClickItem = this@SettlementFragment
                observeWithCallback(historyItems to ::showItems)
                observeWithAction(emptyEvent to ::hideInfo)
                observeWithAction(scrollToTopEvent to ::clearItems)
                // The lambda parameter shadows the field, so the qualified this is needed to store
                // the value.
                observeWithCallback(balance to { balance: Balance ->
                    this@SettlementFragment.balance = balance
                    updateBalanceAdapter(balance)
                })
                observeWithAction(loadFinishedEvent to ::hideLoading)
                observeWithCallback(loadingVisibility to ::handleLoading)
                observeWithCallback(navigationEvents to ::showNoConnectionItemList)
                observeWithCallback(settlementTypeEvent to ::updateStateItemList)
                observeWithCallback(dataState to ::handlePageState)
                getRemoteBalance()
                // Page numbering starts at 1 here, the same as in reloadFirstPage.
                loadHistory(1)
            }
        }
    }

    /**
     * For example, state 0 yields ConcatAdapter(adapter2), so only the header is shown, with its
     * loading visibility set to 0. Any other value restores both adapters.
     */
    private fun handleLoading(state: Int) {
        adapter2.setLoadingVisibility(state)
        // 0: show only the history adapter, without the list items
        if (state == 0)
            viewBinding.recSettlement.adapter = ConcatAdapter(adapter2)
        else {
            viewBinding.recSettlement.adapter = ConcatAdapter(adapter2, adapter)
        }
    }

    /**
     * Order matters. setNoConnectionVisible runs last and sets recSettlement's visibility again,
     * so for NO_DATA_STATE the list ends up visible with adapter2 plus the placeholder, and only
     * NO_CONNECTION_STATE leaves it gone.
     */
    private fun handlePageState(state: PageState) {
        showEmptyAdapter(state == PageState.NO_DATA_STATE)
        viewBinding.recSettlement.setVisibleOrGone(state == PageState.WITH_DATA_STATE || state == PageState.NO_CONNECTION_IN_LIST_STATE)
        setNoConnectionVisible(state == PageState.NO_CONNECTION_STATE)
    }

    /**
     * Passing false does nothing here. The placeholder stays until handleLoading or onResume
     * reattaches the list adapter.
     */
    private fun showEmptyAdapter(isEmpty: Boolean) {
        if (isEmpty)
            viewBinding.recSettlement.adapter = ConcatAdapter(adapter2, placeholderAdapter)
    }

    /**
     * Runs on the view model's emptyEvent and drops the footer card from the list adapter.
     */
    private fun hideInfo() {
        with(adapter) {
            // The loop stops at the first FooterItem, so at most one index is passed to remove.
            for (i in 0..adapterItems.lastIndex) if (getAdapterItem(i) is FooterItem) {
                remove(i)
                break
            }
        }
    }

    /**
     * Runs on loadFinishedEvent, stops the swipe refresh indicator and removes the first load-more
     * card.
     */
    private fun hideLoading() {
        hideRefresh()
        with(adapter) {
            for (i in 0..adapterItems.lastIndex) if (getAdapterItem(i) is LoadMoreListItemCard) {
                remove(i)
                break
            }
        }
    }

    private fun setupErrorTemplate(): EmptyStateTemplate =
        viewBinding.noConnectionState.apply {
            setTitle(CommonR.string.error_common_failed_load_page_title)
            setDescription(CommonR.string.error_common_failed_load_page_description)
            setImage(R.drawable.image_no_internet_connection)
            // The retry action hides the template, which makes recSettlement visible again, before
            // reloading page 1.
            setActionButton(getString(CommonR.string.error_common_failed_load_page_action)) {
                setNoConnectionVisible(false)
                reloadFirstPage()
            }
        }

    /**
     * A vertical staggered grid with one span lays items out in a single column.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager =
        StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)

    override fun onResume() {
        super.onResume()
        // Each resume reattaches both adapters, replacing any placeholder or loading-only
        // combination that was set earlier.
        viewBinding.recSettlement.adapter = ConcatAdapter(adapter2, adapter)
    }

    override fun findRecyclerView(): ViewGroup = viewBinding.recSettlement

    override fun findSwipeRefreshLayout(): ViewGroup = viewBinding.swipeRefreshLayout

    override fun onRefresh() {
        reloadFirstPage()
    }

    private fun reloadFirstPage() {
        viewModel.loadHistory(1)
    }

    /**
     * Invoked from adapter2's callback; it shows the income-balance info page in a bottom sheet
     * managed by childFragmentManager.
     */
    private fun showIncomeInfoSheet() {
        WebBottomSheet.newInstance(bundleOf(
            "EXTRA_URL" to "/webview/merchant/income-balance/info",
            "EXTRA_HAS_DIALOG" to false,
            "EXTRA_ALERT_TYPE" to ""
        )
        ).show(childFragmentManager, "TAG_WEB_BOTTOM_SHEET_FRAGMENT")
    }

    /**
     * Starts true and is cleared only in onSettlementSelected.
     */
    private var shouldCheckUserParent = true

    /**
     * Fills the placeholder adapter with one state entry made of the no-settlement illustration,
     * title and description.
     */
    private fun addNoSettlementItem() {
        placeholderAdapter.replaceItemsArray(
            HeaderState(
                1,
                illustration = R.drawable.image_no_settlement_history,
                title = getString(R.string.mila_history_revenue_label_no_settlement),
                description = getString(R.string.mila_history_revenue_desc_no_settllement)
            )
        )
    }

    private fun updateBalanceAdapter(balance: Balance) {
        adapter2.setQuery(balance.purchaseBalance)
    }

    /**
     * Example: items [A, NC, B, NC] lose both NC cards and become [A, B]. The last item is then
     * not a no-connection card, so the new item is appended at index 2 and the list scrolls to it.
     * Iterating downward keeps lower indices valid after each remove.
     */
    private fun showNoConnectionItemList(item: NoConnectionListItemCard) {
        with(adapter) {
            // Unlike the other loops, this one does not break. Every NoConnectionListItemCard
            // index is passed to remove.
            for (i in adapterItems.lastIndex downTo 0) {
                if (getAdapterItem(i) is NoConnectionListItemCard)
                    remove(i)
            }
            if (adapterItems.lastOrNull() !is NoConnectionListItemCard) {
                add(item)
                viewBinding.recSettlement.smoothScrollToPosition(adapterItems.lastIndex)
            }
        }
    }

    private fun setNoConnectionVisible(isVisible: Boolean) {
        viewBinding.noConnectionState.setVisibleOrGone(isVisible)
        viewBinding.recSettlement.setVisibleOrGone(!isVisible)
    }

    /**
     * Swaps the first no-connection card in place for the load-more card, keeping its position. If
     * there is no such card, the list is unchanged.
     */
    private fun updateStateItemList(item: LoadMoreListItemCard) {
        with(adapter) {
            for (i in 0..adapterItems.lastIndex)
                if (getAdapterItem(i) is NoConnectionListItemCard) {
                    set(i, item)
                    break
                }
        }
    }

    /**
     * The receipt number is the only argument passed to the detail destination. The flag is
     * cleared before navigate, so it stays false even if navigation throws; the exception is
     * printed and the click is otherwise ignored.
     */
    override fun onSettlementSelected(model: HistorySettlementTransaction) {
        try {
            val bundle = Bundle()
            bundle.putString("EXTRA_RECEIPT_NUMBER", model.receiptNumber)
            shouldCheckUserParent = false
            with(NavHostFragment.findNavController(this)) {
                navigate(
                    R.id.action_settlement_fragment_to_settlementDetailFragment, bundle
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
