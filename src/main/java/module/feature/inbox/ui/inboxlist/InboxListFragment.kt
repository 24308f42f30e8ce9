/*
 * Shows the user's inbox as a paged list, with pull to refresh, delete and opening of each
 * message. Each resume calls refreshList, which resets the page, the shared items list, the scroll
 * controller and the adapter, then loadInbox asks the view model for a page and the unread count.
 * Results come back through LiveData observers: setItemToList appends each page and saves the list
 * in the view model, while the currentPage and hasMore observers set the page and loaded fields
 * that gate onLoadMore. Taps are routed by templateId, other adapter actions open a delete sheet,
 * and errors are split by code and action type.
 */
package module.feature.inbox.ui.inboxlist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseErrorFragment
import app.resources.BaseSnackbar
import app.resources.BasicSnackbar
import app.resources3.ResponseMetadata
import app.ui.paging.PaginationScrollListener
import ui.extensions.orZero
import emptystate.EmptyStateAction
import id.branero.mila.inbox.R
import id.branero.mila.R as resCommon
import inbox.InboxLinkType
import inbox.InboxListNavigator
import inbox.InboxType
import inbox.analytics.InboxAnalytics
import inbox2.InboxAdapter
import app.inbox.InboxItemModel
import module.feature.inbox.databinding.FragmentInboxListBinding
import module.feature.loading.BlockLoading
import module.feature.web.ui.web.WebActivity
import feature.inbox.inboxlist.InboxListAction
import feature.inbox.inboxlist.InboxListViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.SingleSelectionSheet
import ui.extensions.hide as gone
import ui.extensions.observeWithCallback
import ui.extensions.show as visible
import ui.list.ListCell
import ui.list.SelectionItem2
import app.shimmer.ShimmerItemType
import app.analytics.ViewUtils

class InboxListFragment : BaseErrorFragment<FragmentInboxListBinding, InboxListNavigator, InboxListViewModel>(),
    PaginationScrollListener.OnLoadMoreListener {
    private val tag = InboxListFragment::class.java.simpleName

    /**
     * Mirrors the view model's hasMore value; onLoadMore fetches only while this is false.
     */
    private var loaded = false
    /**
     * Set on every adapter callback, so onErrorTypeHandled can retry a delete or read update for
     * the last item touched.
     */
    private var selectedItem: InboxItemModel? = null

    private lateinit var controllerScroll: PaginationScrollListener

    override val viewModel: InboxListViewModel by viewModel()

    /**
     * The adapter receives this list when it is built; refreshList clears it in place, while
     * updateList replaces it and hands the new list to the adapter.
     */
    private var items: MutableList<InboxItemModel> = mutableListOf()
    /**
     * Starts at 1 and is reset by refreshList; otherwise the currentPage observer overwrites it.
     */
    private var page: Int = 1

    private val tracker: InboxAnalytics by inject()
    /**
     * Read lazily because arguments are not needed until the first click is tracked; it is an
     * empty string when no ENTRY_POINT was passed.
     */
    private val entryPoint by lazy { arguments?.getString("ENTRY_POINT").orEmpty() }

    private val adapter = InboxAdapter(items) { item, action ->
        selectedItem = item
        if (action == EmptyStateAction.ITEM_CLICK) {
            tracker.trackItemClick(entryPoint, item?.type?.label.orEmpty(), InboxLinkType.nameFromCode(item?.templateId.orZero()))
            // DETAIL messages open the detail screen directly, without a read update here.
            if (item?.templateId == InboxLinkType.DETAIL.code) {
                navigateToDeeplink(item.id)
            } else if (item?.templateId == InboxLinkType.WEBVIEW.code || item?.templateId == InboxLinkType.DEEPLINK.code) {
                // Only an explicit false triggers the read update; a true or null status navigates
                // straight away.
                if (item?.statusRead == false) {
                    viewModel.updateUnreadInbox(item.id, item)
                } else {
                    handleNavigation(item)
                }
            }
        } else {
            // Any action other than ITEM_CLICK is treated as a delete request; a null id or title
            // becomes an empty string.
            showDeleteConfirm(item?.id.orEmpty(), item?.title.orEmpty())
        }
    }

    /**
     * If the fragment has no context on first use, this stays null for good because lazy caches
     * the result.
     */
    private val snackbar by lazy {
        context?.let { ctx ->
            BasicSnackbar(
                context = ctx, content = BaseSnackbar.Content(
                    message = this.getString(R.string.mila_inbox_snackbar_delete_label), state = BaseSnackbar.State.BASIC
                )
            )
        }
    }
    /**
     * Stays null if first read while the fragment has no activity.
     */
    private val loadingDialog by lazy {
        activity?.let {
            BlockLoading.create(it, getString(resCommon.string.label_loading))
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentInboxListBinding {
        return FragmentInboxListBinding.inflate(layoutInflater)
    }

    /**
     * The position is ignored; the request uses whatever page the currentPage observer last set.
     */
    override fun onLoadMore(position: Int) {
        if (!loaded) {
            viewModel.fetchInboxList(page)
        }
    }

    override fun initializeView(binding: FragmentInboxListBinding) {
        super.initializeView(binding)
        activity?.let { ViewUtils.trackScreen(it, tag) }
        binding.swipeRefreshLayout.run {
            isRefreshing = false
            setOnRefreshListener { refreshList() }
        }
        setupRecyclerView()
        viewModel.apply {
            this@InboxListFragment.observeWithCallback(loadingVisibility to ::handleLoading)
            this@InboxListFragment.observeWithCallback(loadingDialogVisibility to ::handleLoadingDialog)
            this@InboxListFragment.observeWithCallback(inboxItems to ::setItemToList)
            // Keeps page in step with the view model, so the next onLoadMore asks for the page it
            // reports.
            this@InboxListFragment.observeWithCallback(currentPage to { page = it })
            this@InboxListFragment.observeWithCallback(hasMore to { loaded = it })
            this@InboxListFragment.observeWithCallback(unreadCount to ::setTotalUnreadInbox)
            this@InboxListFragment.observeWithCallback(deleteSuccess to ::showDeleteResult)
            // Lets a selection made through the view model reach the same webview or external link
            // routing as a tap.
            this@InboxListFragment.observeWithCallback(selectedInbox to ::handleNavigation)
        }
    }

    override fun onDestroy() {
        viewModel.clearState()
        super.onDestroy()
    }

    /**
     * Reloads from page 1 on every resume, so returning from a detail or web screen shows fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        // The listed codes fall through to the list-specific handling below; 100011 only fills the
        // state view, with no retry; any other code goes to the base handler.
        when (error.data) {
            "0333" -> {}
            "408" -> {}
            "404" -> {}
            "400" -> {}
            "99" -> {}
            "100011" -> {
                handleErrorWithState(error, viewBinding.state)
                return
            }

            else -> {
                super.handleGeneralError(error)
                return
            }
        }

        // With nothing saved, a first-page failure shows the state view with a retry that reloads,
        // and a next-page failure shows the footer.
        if (isListEmpty()) {
            if (error.type == InboxListAction.LOAD_INBOX_LIST.toString() && items.isEmpty()) {
                viewBinding.state.visible()
                handleErrorWithState(error, viewBinding.state) { _, _ ->
                    loadInbox()
                }
            } else if (error.type == InboxListAction.LOAD_INBOX_NEXT_PAGE.toString()) {
                adapter.setFooterShown(true)
            } else {
                super.handleGeneralError(error)
            }
        } else {
            // With saved items, delete and read failures use the base handler; any other failure
            // restores the saved list instead of an error screen.
            if (error.type == InboxListAction.DELETE_INBOX.toString() || error.type == InboxListAction.UPDATE_READ_STATUS.toString()) {
                super.handleGeneralError(error)
            } else {
                updateList()
            }
        }
    }

    override fun onErrorTypeHandled(type: String) {
        // If no item was selected or it has no id, nothing happens, not even the super call.
        selectedItem?.id?.let {
            when (type) {
                InboxListAction.DELETE_INBOX.toString() -> {
                    viewModel.deleteInboxById(it)
                }

                InboxListAction.UPDATE_READ_STATUS.toString() -> {
                    viewModel.updateUnreadInbox(it, selectedItem)
                }

                else -> {
                    super.onErrorTypeHandled(type)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        // controllerScroll is lateinit and is used by refreshList and updateList, so this setup
        // must run before either of them.
        controllerScroll = PaginationScrollListener(layoutManager, this)
        viewBinding.recyclerInbox.apply {
            this.layoutManager = layoutManager
            addOnScrollListener(controllerScroll)
            adapter = this@InboxListFragment.adapter
        }
    }

    private fun isListEmpty(): Boolean {
        // Checks the list kept in the view model rather than the local items.
        return viewModel.savedInboxItems.value.isNullOrEmpty()
    }

    private fun loadInbox() {
        // Hides any earlier error or empty state before the new request.
        viewBinding.state.gone()
        viewModel.fetchInboxList(page)
        viewModel.loadLocalUnreadInbox()
    }

    private fun refreshList() {
        hideRefreshing()
        // Clears the paging state before loadInbox, so the first request asks for page 1 and the
        // results are not appended to old items.
        page = 1
        loaded = false
        items.clear()
        controllerScroll.reset()
        adapter.clearItems()
        loadInbox()
    }

    private fun hideRefreshing() {
        viewBinding.swipeRefreshLayout.run {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
    }

    private fun updateList() {
        // Copies the saved list, so later appends do not change the view model's copy.
        items = viewModel.savedInboxItems.value?.toMutableList().orEmpty().toMutableList()
        adapter.setInboxItems(items)
        controllerScroll.reset()
        adapter.setFooterShown(true)
    }

    private fun handleLoading(visibility: Int) {
        if (visibility == View.VISIBLE) {
            // Shimmer placeholders (three default items) replace the list only while it is empty;
            // a later page load just stops the shimmer.
            if (items.isEmpty()) {
                viewBinding.recyclerInbox.gone()
                viewBinding.shimmer.addLoadingItem(ShimmerItemType.DEFAULT, 3)
            } else {
                viewBinding.shimmer.stopShimmer()
            }
        } else {
            viewBinding.shimmer.stopShimmer()
            viewBinding.recyclerInbox.visible()
        }
    }

    private fun handleLoadingDialog(visibility: Int) {
        if (visibility == View.VISIBLE) {
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    private fun handleNavigation(item: InboxItemModel?) {
        // The link comes from the detail entry with key "url", or an empty string when there is
        // none.
        val urlValue = item?.details?.find { it.key == "url" }?.value.orEmpty()
        if (item?.templateId == InboxLinkType.WEBVIEW.code) {
            openWebView(urlValue)
        } else if (item?.templateId == InboxLinkType.DEEPLINK.code) {
            openExternalUrl(urlValue)
        }
    }

    private fun openExternalUrl(value: String) {
        val url = value
        // An empty link shows a short toast instead of starting an activity.
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } else {
            Toast.makeText(context, "Tautan tidak tersedia", Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateToDeeplink(id: String?) {
        // Passes the message id and marks the list screen as the entry point.
        requireAction().navigateToDetail(
            bundleOf(
                "EXTRA_DATA_ID_DEEPLINK" to id,
                "ENTRY_POINT" to InboxType.LIST_INBOX.name
            )
        )
    }

    private fun openWebView(value: String) {
        val url = value
        // With an empty link a toast is shown instead, as in openExternalUrl.
        if (url.isNotEmpty()) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "EXTRA_URL" to url, "EXTRA_IS_GENERATE_WEB_URL" to true
                )
            )
            startActivity(intent)
        } else {
            Toast.makeText(context, "Tautan tidak tersedia", Toast.LENGTH_SHORT).show()
        }
    }

    private fun setItemToList(list: List<InboxItemModel>) {
        // Any result, even an empty one, hides the footer shown after a failed next page.
        adapter.setFooterShown(false)
        if (list.isNotEmpty()) {
            items.addAll(list)
            adapter.setInboxItems(items)
            viewModel.saveInboxItems(items)
            viewBinding.recyclerInbox.visible()
        } else if (items.isEmpty()) {
            viewBinding.state.visible()
            handleErrorWithState(ResponseMetadata("100011", "", ""), viewBinding.state)
        }
    }

    private fun setTotalUnreadInbox(count: Int) {
        val prefixTitle = getString(R.string.mila_inbox_label_appbar)
        // For example, a count of 3 gives the label followed by " (3)", while 0 or less gives the
        // label alone.
        val suffixTitle = if (count > 0) " (${count})" else ""
        val title = "${prefixTitle}${suffixTitle}"
        requireToolbarController().setToolbarTitle(title)
    }

    private fun showDeleteConfirm(id: String, title: String) {
        val listItems = listOf(
            SelectionItem2(
                cell = ListCell.IconCell(
                    title = getString(R.string.mila_inbox_label_delete),
                    icon = resCommon.drawable.ic_medium_outline_remove
                )
            )
        )
        // One-option sheet; choosing the delete entry deletes by id.
        val sheet = SingleSelectionSheet.create("", listItems, "") {
            viewModel.deleteInboxById(id)
        }
        sheet.show(childFragmentManager, "Delete Dialog")
    }

    private fun showDeleteResult(success: Boolean) {
        tracker.trackDeleteMessage(success)
        // Both outcomes are tracked, but only success shows the snackbar and reloads from page 1.
        if (success) {
            snackbar?.show()
            refreshList()
        }
    }
}
