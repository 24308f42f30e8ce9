/*
 * Shows the transaction history list and lets the user filter it, search it, download it and step
 * through a coachmark tour. initializeView wires the buttons and subscribes handlers to the view
 * model's streams. reload then resets the filters and calls loadHistory, which asks the view model
 * for page 1. The results come back through those subscriptions, which fill the list adapter,
 * footer and state views. The filter fields (selectedFilter, transactionTypes, dates, filterType,
 * searchKeyword) and the receipt and customer queries are shared state: the filter sheet, search
 * and reset paths write them, and loadHistory reads them, so they must be set before each load. A
 * list refresh is also started by a swipe, by a local broadcast while resumed, or by an OK result
 * from the detail screen.
 */
package module.feature.history.ui.transaction

import app.analytics3.HistoryAnalytics
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import model.CoachmarkContent
import app.progress.CoachmarkPopup
import app.progress.Progress
import app.crash.CrashReporter
import app.date.DateUtils
import app.menu.loadHistoryModules
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.dalrirex.DalriRexFragment
import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.observeWithAction
import ui.extensions.observeWithCallback
import ui.extensions.show
import ui.extensions.showKeyboard
import app.launcher.IntentLauncher
import historyfilter.HistoryFilterBottomSheet
import historyfilter.TimeFilter
import filtermodel.FilterPeriod
import filtermodel.TransactionType
import adapter.LoadingAdapter
import app.features.ProgressViewModel
import id.branero.mila.history.R
import id.branero.mila.R as MilaR
import java.io.File
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import listfragment.BaseListFragment
import com.mikepenz.fastadapter.IItem as ListItem
import app.resources3.ResponseMetadata
import module.domain.history.domain.model.HistoryType
import app.history.ui.LoadMoreItem as LoadMoreListItemCard
import app.history.ui.NoConnectionItem as NoConnectionListItemCard
import app.history.ui.PreviousHistoryItem
import module.feature.history.databinding.FragmentTransactionBinding
import module.feature.history.ui.HistoryActivity
import module.feature.history.ui.summary.SummaryActivity
import module.feature.loading.BlockLoading
import model2.ScreenState as PageState
import app.shimmer.ShimmerItemType.DEFAULT as DefaultLoadingItem
import app.shimmer.LayoutIdProvider as LoadingItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel as sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission.PermissionRequester
import app.permission2.PermissionListener
import auth.pref.AppSession
import app.history4.HistoryItem
import app.history4.TransactionStatus
import app.history.transaction.TransactionViewModel

/**
 * Fills in the base list fragment's hooks: the binding, layout manager, recycler and swipe views,
 * and the view model. The list items go into the inherited adapter.
 */
class TransactionFragment : BaseListFragment<FragmentTransactionBinding, TransactionViewModel>() {

    /**
     * Scoped to this fragment. The base class reaches the same instance through the viewModel
     * override.
     */
    private val historyViewModel: TransactionViewModel by viewModel()
    /**
     * Shared with the host activity. Here it is only used to hide or show that activity's progress
     * view when the search bar opens or closes.
     */
    private val filterViewModel: ProgressViewModel by sharedViewModel()
    /**
     * Stays null if no activity is attached on first access. Because it is lazy, that null is kept
     * for good, and the show and dismiss calls below use safe calls.
     */
    private val loadingBlock: BlockLoading? by lazy { activity?.let { BlockLoading.create(it, "") } }
    private val workManager: WorkManager by lazy { WorkManager.getInstance(requireContext()) }
    private val preferenceStore: AppSession by inject()
    /**
     * Tour flags: coachmarkDismissed stops every popup once the last step is done, and
     * coachmarkAcknowledged makes a later start at step 0 return at once.
     */
    private var coachmarkDismissed = false
    private var coachmarkAcknowledged = false
    private var dialogHolder: AppDialog? = null
    /**
     * Set by setupCoachmarks in initializeView before reload reads index 0. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var coachmarkContentList: List<CoachmarkContent>
    private var selectedFilter: FilterPeriod? = null
    private var transactionTypes: MutableList<TransactionType> = arrayListOf()
    private var startDate = 0L
    private var endDate = 0L
    /**
     * Number of previous-search entries last received. It decides whether that list shows for an
     * empty query, and initRecyclerViews sets it back to 0.
     */
    private var historyCount = 0
    private var coachmarkShowing = false
    private lateinit var footerStatusAdapter: LoadingAdapter
    /**
     * While false, the search text watcher ignores edits. It turns false on pause and when a
     * detail screen is opened, and true again on resume.
     */
    private var isScreenActive = true
    private val historyAnalyticsInstance: HistoryAnalytics by inject()

    // Rebuilds the list adapters whenever the loading item changes
    private var loadingItem: LoadingItem by Delegates.observable(DefaultLoadingItem) { _, _, _ ->
        initRecyclerViews()
    }

    /**
     * Previous-search list. Tapping an entry writes its title into the search field, and that
     * change goes through the text watcher, so a title of three or more characters starts a search
     * load.
     */
    private val historyAdapter = PreviousHistoryItem().apply {
        setItemClickListener { item ->
            viewBinding.editSearch.setText(item.title)
            activity?.hideKeyboard()
            viewBinding.editSearch.clearFocus()
        }
    }
    /**
     * Lazy because getString needs an attached context. resetFilters uses it as the starting
     * period, and isFilterDefault compares against it.
     */
    private val defaultFilter: FilterPeriod by lazy {
        FilterPeriod(
            getString(R.string.mila_history_filter_label_last_90_days), TimeFilter.LAST90.value
        )
    }
    /**
     * Period value sent to the server. When it equals TimeFilter.OTHER.value, loadHistory uses the
     * custom start and end dates instead of a period.
     */
    private var filterType: String? = ""
    /**
     * Selected transaction type values joined with commas, with all whitespace removed. For
     * example, values "A" and "B C" join to "A, B C" and end as "A,BC". It is sent as the
     * transactionType argument.
     */
    private var searchKeyword = ""
    /**
     * Both queries hold the whole "name=value" form and are empty when no search is active.
     */
    private var receiptNumberQuery = ""
    private var customerNumberQuery = ""

    /**
     * Registered only between onResume and onPause. It refreshes only when the boolean extra is
     * true; any other intent is ignored.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.getBooleanExtra("BROADCAST_NEED_REFRESH", false) == true) {
                onRefresh()
            }
        }
    }

    /**
     * From API 33 on, the media-images permission is requested; older versions use
     * external-storage read.
     */
    private val storagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is created. Only RESULT_OK refreshes the list.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) onRefresh()
        }

    override val viewModel: TransactionViewModel get() = historyViewModel

    /**
     * Order matters here: the recyclers are built before the observers can push items, and the
     * coachmark content is set before reload reads its first entry.
     */
    override fun initializeView(binding: FragmentTransactionBinding) {
        loadHistoryModules()
        initRecyclerViews()
        binding.buttonFilter.setOnClickListener { showFilterDialog() }
        binding.btDownloadHistory.setOnClickListener { openDownload() }
        binding.buttonOpenSummary.setOnClickListener {
            historyAnalyticsInstance.logSummaryTransactionClick()
            startActivity(Intent(requireActivity(), SummaryActivity::class.java))
        }
        binding.btSearch.setOnClickListener { toggleSearch() }
        binding.buttonArrow.setOnClickListener { resetSearch() }
        binding.partialSearch.buttonRetry.setOnClickListener { viewModel.retry() }
        // Each edit made while the screen is active is trimmed and routed to handleSearchQuery.
        // That method may start a load for three or more characters.
        binding.editSearch.onChangedListener {
            if (isScreenActive) {
                handleSearchQuery(trim().toString())
            }
        }
        // Keyboard search action: the trimmed text must be at least 3 characters before it is
        // recorded through onSearch. For example, "  ab " trims to "ab" and is ignored.
        binding.editSearch.setSearchListener { it.run {
            if (!isBlank() && trim().toString().length >= 3) {
                activity?.hideKeyboard()
                viewModel.onSearch(HistoryItem(trim().toString()))
                binding.editSearch.clearFocus()
            }
        } }
        setupCoachmarks()

        val viewModel = this.viewModel
        // Each pair binds one view-model stream to the handler that applies it to the views.
        observeWithCallback(viewModel.filterLabel to ::setFilterLabel)
        observeWithCallback(viewModel.historyList to ::handleShowHistory)
        observeWithCallback(viewModel.searchHistory to ::handleShowHistorySearch)
        observeWithAction(viewModel.hideLoadingEvent to ::hideLoading)
        observeWithCallback(viewModel.loadMoreState to ::updateStateItemList)
        observeWithCallback(viewModel.noConnectionItem to ::showNoConnectionItemList)
        observeWithCallback(viewModel.openDetailEvent to ::openDetailTrx)
        observeWithAction(viewModel.clearListEvent to ::clearItems)
        observeWithCallback(viewModel.pageState to ::handlePageState)
        observeWithCallback(viewModel.loadingVisibility to ::handleLoading)

        binding.transactionHistorySwipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), MilaR.color.red_40)
        )
        // First load for a freshly built view.
        reload()
    }

    /**
     * A value of 0 hides the list and shows three shimmer placeholder rows. Any other value stops
     * the shimmer and shows the list.
     */
    private fun handleLoading(loading: Int) {
        with(viewBinding) {
            if (loading == 0) {
                transactionHistoryRecyclerView.hide()
                loadingView.addLoadingItem(DefaultLoadingItem, 3)
            } else {
                loadingView.stopShimmer()
                transactionHistoryRecyclerView.show()
            }
        }
    }

    /**
     * Any state not matched below, such as WITH_DATA_STATE, shows the list and hides the state
     * view.
     */
    private fun handlePageState(pageState: PageState) {
        when (pageState) {
            PageState.NO_CONNECTION_STATE -> showNoConnectionState()
            PageState.NO_DATA_STATE -> showEmptyState()
            // Starts the key-invalidation work. The list is reloaded only if that work succeeds.
            PageState.INVALID_KEY -> invalidateKey()
            else -> {
                viewBinding.transactionHistoryRecyclerView.show()
                viewBinding.state.hide()
            }
        }
    }

    /**
     * The blocking dialog stays up while the work is queued or running. On success, reload resets
     * all filters and loads again. Every other state only closes the dialog.
     */
    private fun handleWorkState(work: WorkInfo) {
        when (work.state) {
            WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> showLoadingDialog("invalidate key")
            WorkInfo.State.SUCCEEDED -> {
                dismissLoadingDialog()
                reload()
            }

            else -> dismissLoadingDialog()
        }
    }

    /**
     * The filter button text is refreshed on every list emission, so it tracks the filters that
     * produced the list.
     */
    private fun handleShowHistory(items: List<ListItem<out RecyclerView.ViewHolder>>) {
        updateFilterButtonText()
        showItems(items)
    }

    /**
     * The count is stored so later toggles and empty queries know whether to show the
     * previous-search list.
     */
    private fun handleShowHistorySearch(items: List<HistoryItem>) {
        historyCount = items.size
        historyAdapter.run {
            clearItems()
            replaceItems(items)
        }
        setSearchListVisible(items.isNotEmpty())
    }

    /**
     * Removes only the first load-more card. For example, items [A, B, LoadMore] lose index 2.
     * With an empty list the range 0..-1 is empty, so nothing is removed.
     */
    private fun hideLoading() {
        hideRefresh()
        val adapter = this.adapter
        val rangeItem = adapter.adapterItems.lastIndex
        val itemIndex = (0..rangeItem).firstOrNull { adapter.getAdapterItem(it) is LoadMoreListItemCard }
        itemIndex?.let { adapter.remove(it) }
    }

    private fun initRecyclerViews() {
        footerStatusAdapter = LoadingAdapter(requireContext(), loadingItem)
        // The footer adapter is rebuilt with the current loading item and placed after the main
        // adapter, so it renders below the history rows.
        viewBinding.transactionHistoryRecyclerView.adapter =
            ConcatAdapter(adapter, footerStatusAdapter)
        // Until searchHistory emits again, an empty query keeps the previous-search list hidden.
        historyCount = 0
        viewBinding.partialSearch.recyclerPreviousSearch.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = historyAdapter
        }
    }

    private fun setSearchListVisible(visible: Boolean) {
        with(viewBinding.partialSearch) {
            if (visible) {
                recyclerPreviousSearch.show()
                layoutPreviousSearchTitle.show()
            } else {
                recyclerPreviousSearch.hide()
                layoutPreviousSearchTitle.hide()
            }
        }
    }

    /**
     * True when no period is set, or the period equals the default, and no transaction type is
     * selected.
     */
    private fun isFilterDefault(): Boolean =
        (selectedFilter == null || selectedFilter == defaultFilter) && transactionTypes.isEmpty()

    fun isSearchVisible(): Boolean = viewBinding.editSearch.visibility == View.VISIBLE

    /**
     * Always asks for page 1 with isRefresh set. The state view is hidden first, so a retry from
     * an empty or offline state shows the list area again.
     */
    private fun loadHistory() {
        handlePageState(PageState.WITH_DATA_STATE)
        // The custom-range path sends start and end dates as eight-digit yyyyMMdd strings and no
        // period. The other path sends the period and no dates.
        if (filterType == TimeFilter.OTHER.value) {
            handleDates()
            viewModel.getHistory(
                page = 1,
                transactionType = searchKeyword,
                startDate = DateUtils.formatDate(startDate, "yyyyMMdd"),
                endDate = DateUtils.formatDate(endDate, "yyyyMMdd"),
                receiptNumber = receiptNumberQuery,
                customerNumber = customerNumberQuery,
                isRefresh = true
            )
        } else {
            viewModel.getHistory(
                page = 1,
                period = filterType,
                transactionType = searchKeyword,
                receiptNumber = receiptNumberQuery,
                customerNumber = customerNumberQuery,
                isRefresh = true
            )
        }
    }

    /**
     * Public entry that clears the query, reloads, and closes the search bar.
     */
    fun resetSearch() {
        clearSearchFields()
    }

    private fun openDownload() {
        activity?.hideKeyboard()
        try {
            // A fresh dialog instance is built only to test isAdded. The instance actually shown
            // is created later by showDownloadDialog. Exceptions are reported instead of thrown.
            if (!createDownloadDialog().isAdded) {
                requestStoragePermission()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
        }
    }

    /**
     * Exceptions from showing the sheet are printed and reported instead of being thrown.
     */
    private fun showFilterDialog() {
        activity?.hideKeyboard()
        try {
            // The tag lookup stops repeated taps from stacking a second filter sheet.
            if (childFragmentManager.findFragmentByTag("TAG_FILTER_FRAGMENT") == null) {
                createFilterDialog().show(childFragmentManager, "TAG_FILTER_FRAGMENT")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.report(e)
        }
    }

    private fun toggleSearch() {
        toggleSearchBar()
    }

    private fun openDetailTrx(history: HistoryType) {
        // Status label for analytics. Any status not listed, including null, is logged as
        // "Pending".
        val transactionStatus = when (history.status) {
            TransactionStatus.SUCCESS.name -> "Sukses"
            TransactionStatus.UNKNOWN.name -> "Dalam Proses"
            TransactionStatus.FAILED.name -> "Gagal"
            else -> "Pending"
        }

        historyAnalyticsInstance.logTransactionListItemClick(
            transactionStatus, history.transactionType.name, isSearchVisible(), history.productName
        )

        activity?.hideKeyboard()
        // Blocks the search text watcher while the detail screen is open; onResume turns it back
        // on.
        isScreenActive = false

        // When invoiceID is non-blank, the invoice flag is true and the invoice ID is sent as the
        // receipt number. Otherwise the receipt number is sent.
        val intent = Intent(context, HistoryActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "EXTRA_DIRECT_PAGE" to false,
                    "EXTRA_START_DESTINATION" to "detail-trx",
                    "EXTRA_IS_INVOICE" to !history.invoiceID.isBlank(),
                    "EXTRA_RECEIPT_NUMBER_HISTORY" to if (history.invoiceID.isBlank()) history.receiptNumber else history.invoiceID
                )
            )
        }
        // Launched through activityLauncher so that an OK result refreshes this list.
        activityLauncher.launch(intent)
    }

    /**
     * Enqueues the work object owned by the view model and watches its status by ID, with this
     * fragment as lifecycle owner.
     */
    private fun invalidateKey() {
        workManager.enqueue(viewModel.invalidateKeyWork)
        val workInfoData = workManager.getWorkInfoByIdLiveData(viewModel.invalidateKeyWork.id)
        workInfoData.observe(this, object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                value?.let(::handleWorkState)
                // Once the work reaches a finished state (succeeded, failed or cancelled), the
                // observer removes itself so handleWorkState does not run again.
                if (value?.state?.isFinished == true) workInfoData.removeObserver(this)
            }
        })
    }

    /**
     * Public entry. It resets filters before loading, so any chosen period, types or dates are
     * dropped.
     */
    fun reload() {
        resetFilters()
        handlePageState(PageState.WITH_DATA_STATE)
        lifecycleScope.launch {
            // When the stored refresh flag is set, the list is cleared before loading and the flag
            // is then written back to false. Otherwise the load runs on the current items.
            if (preferenceStore.getBoolean("NEED_REFRESH_HISTORY")) {
                clearItems()
                loadHistory()
                preferenceStore.setBoolean("NEED_REFRESH_HISTORY", false)
            } else {
                loadHistory()
            }
        }
        // A new observer is added on each reload call. coachmarkShowing lets only the first true
        // value start the tour.
        observeWithCallback(viewModel.showCoachmark to { show: Boolean ->
            if (show && !coachmarkShowing) {
                coachmarkShowing = true
                showCoachmark(coachmarkContentList[0])
            }
        })
        // Asks the view model to decide whether the tour should show; the answer arrives through
        // showCoachmark.
        viewModel.checkCoachmark()
    }

    /**
     * When the permission is already granted, the dialog opens at once. Otherwise it opens only
     * from the grant callback, and a rationale does nothing.
     */
    private fun requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), storagePermission) != PackageManager.PERMISSION_GRANTED) {
            try {
                PermissionRequester(this).requestPermissions(storagePermission).setRationaleListener(object : PermissionListener {
                    override fun onPermissionGranted(permission: String) {
                        showDownloadDialog()
                    }
                    override fun onPermissionRationale(permission: String) {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.report(e)
            }
        } else {
            showDownloadDialog()
        }
    }

    /**
     * Restores the default period, no types and zero dates (passed through handleDates). It does
     * not load anything.
     */
    private fun resetFilters() {
        selectedFilter = defaultFilter
        transactionTypes = arrayListOf()
        startDate = 0L
        endDate = 0L
        handleDates()
        transactionTypes.clear()
        filterType = selectedFilter?.value
        // The list is empty here, so searchKeyword becomes "".
        searchKeyword = transactionTypes.map { it.value }.joinToString().replace("\\s+".toRegex(), "")
        viewBinding.buttonFilter.text = getString(R.string.mila_history_historytrx_action_filter)
    }

    /**
     * Branch order matters. The 1–2 character case is tested before the blank case. The text
     * arrives trimmed, so blank means empty. For example, "ab" shows the need-more prompt, ""
     * shows the search prompt, and "abc" loads results.
     */
    private fun handleSearchQuery(searchQuery: String) {
        with(viewBinding) {
            partialSearch.layoutSearch.show()
            transactionHistoryRecyclerView.hide()
            with(partialSearch) {
                when {
                    // Needmore keyword state
                    searchQuery.length in 1 until 3 -> {
                        imageSearchState.setImageResource(MilaR.mipmap.il_large_graphicon_needmore_keyword)
                        textSearchTitle.text = getString(R.string.mila_history_search_label_error)
                        textSearchDescription.text = getString(R.string.mila_history_search_desc_error)
                        layoutPreviousSearchTitle.hide()
                        recyclerPreviousSearch.hide()
                    }

                    searchQuery.isBlank() -> {
                        imageSearchState.setImageResource(MilaR.mipmap.il_large_graphicon_search)
                        textSearchTitle.text = getString(R.string.mila_history_search_label_searchtrx)
                        textSearchDescription.text = getString(R.string.mila_history_search_desc_searchtrx)
                        setSearchListVisible(historyCount > 0)
                    }

                    else -> {
                        // The same trimmed field text goes into both the receipt and the customer
                        // parameter.
                        receiptNumberQuery = "receiptNumber=${viewBinding.editSearch.text.trim()}"
                        customerNumberQuery = "customerNumber=${viewBinding.editSearch.text.trim()}"
                        loadHistory()
                        layoutSearch.hide()
                        transactionHistoryRecyclerView.show()
                        viewBinding.buttonOpenSummary.hide()
                    }
                }
            }
        }
    }

    private fun setupCoachmarks() {
        // List order is the tour order. showCoachmark walks it by index, and each popup's progress
        // assumes a total of four.
        coachmarkContentList = listOf(
            CoachmarkContent(
                targetView = viewBinding.buttonSearch,
                title = getString(R.string.mila_history_coachmark_label_searchtrx),
                message = getString(R.string.mila_history_coachmark_desc_searchtrx),
                action = getString(R.string.mila_history_coachmark_action_searchtrx),
            ), CoachmarkContent(
                targetView = viewBinding.downloadHistory,
                title = getString(R.string.mila_history_coachmark_label_download),
                message = getString(R.string.mila_history_coachmark_desc_download),
                action = getString(R.string.mila_history_coachmark_action_download),
            ), CoachmarkContent(
                targetView = viewBinding.linearFilterContainer,
                title = getString(R.string.mila_history_coachmark_label_filter),
                message = getString(R.string.mila_history_coachmark_desc_filter),
                action = getString(R.string.mila_history_coachmark_action_filter),
            ), CoachmarkContent(
                targetView = viewBinding.buttonOpenSummary,
                title = getString(R.string.mila_history_coachmark_label_summary),
                message = getString(R.string.mila_history_coachmark_desc_summary),
                action = getString(R.string.mila_history_coachmark_action_summary),
            )
        )
    }

    /**
     * Normalizes both timestamps through DateUtils. It runs before each custom-range load and in
     * resetFilters.
     */
    private fun handleDates() {
        startDate = DateUtils.normalizeDate(startDate).time
        endDate = DateUtils.normalizeDate(endDate).time
    }

    private fun setFilterLabel(label: String) {
        hideRefresh()
        // Swaps the spaced bullet separator for a middle-dot character.
        viewBinding.textFilterLabel.text = label.replace(" \u2022 ", "\u30fb")
    }

    private fun toggleSearchBar() {
        activity?.hideKeyboard()
        with(viewBinding) {
            // Only GONE counts as closed. Opening hides the list and the download button, focuses
            // the field, and hides the host's progress view; closing reverses each of these.
            if (editSearch.visibility == View.GONE) {
                btDownloadHistory.hide()
                editSearch.show()
                buttonArrow.show()
                btSearch.hide()
                partialSearch.layoutSearch.show()
                transactionHistoryRecyclerView.hide()
                setSearchListVisible(historyCount > 0)
                editSearch.requestFocus()
                activity?.showKeyboard()
                filterViewModel.setProgress(View.GONE)
            } else {
                filterViewModel.setProgress(View.VISIBLE)
                editSearch.hide()
                btDownloadHistory.show()
                buttonArrow.hide()
                btSearch.show()
                partialSearch.layoutSearch.hide()
                transactionHistoryRecyclerView.show()
                editSearch.clearFocus()
            }
        }
    }

    /**
     * Each popup's action opens the next entry, until the index reaches the list size. For
     * example, with four entries, the action on step 3 gives nextIndex 4, which is not below 4, so
     * the flag is stored as false and the tour is marked dismissed.
     */
    private fun showCoachmark(coachmarkContent: CoachmarkContent, index: Int = 0) {
        // Stops a second start of the tour from step 0 once the first popup has been shown.
        if (coachmarkAcknowledged && index == 0) return
        if (!coachmarkDismissed) {
            CoachmarkPopup(requireContext()).apply {
                setTargetView(coachmarkContent.targetView)
                setTitle(coachmarkContent.title)
                setMessage(coachmarkContent.message)
                setAction(coachmarkContent.action)
                setProgress(Progress(index, 4))
                setActionListener {
                    if (index == 0) coachmarkAcknowledged = true
                    val nextIndex = index + 1
                    if (nextIndex < coachmarkContentList.size) {
                        showCoachmark(coachmarkContentList[nextIndex], nextIndex)
                    } else {
                        viewModel.insertCoachmarkFlag(false)
                        coachmarkDismissed = true
                    }
                }
            }.show(requireActivity())
        }
        // Set after any call that got past the early return, so a later call at step 0 returns at
        // once.
        coachmarkAcknowledged = true
    }

    private fun showDownloadDialog() {
        createDownloadDialog().show(childFragmentManager, "TAG_DOWNLOAD_TRANSACTION_FRAGMENT")
    }

    /**
     * If a non-default filter produced no rows, the state view gets an action that resets the
     * filters and reloads. With the default filter, it only shows the empty message.
     */
    private fun showEmptyState() {
        with(viewBinding) {
            state.show()
            transactionHistoryRecyclerView.hide()
        }
        if (!isFilterDefault()) {
            // filter sudah dirubah dan mengembalikan kondisi tanpa transaksi
            val responseMetadata = ResponseMetadata("100012", "", "")
            handleErrorWithState(responseMetadata, viewBinding.state) { _, _ ->
                viewBinding.state.hide()
                resetFilters()
                loadHistory()
            }
        } else {
            // no filter dan memang lagi kosong
            val responseMetadata = ResponseMetadata("100013", "", "")
            handleErrorWithState(responseMetadata, viewBinding.state)
        }
    }

    /**
     * Does nothing when no activity was attached on first use of loadingBlock.
     */
    private fun showLoadingDialog(message: String) {
        loadingBlock?.apply {
            setMessage(message)
            show()
        }
    }

    private fun updateFilterButtonText() {
        val filterText = getString(
            if (isFilterDefault()) {
                R.string.mila_history_historytrx_action_filter
            } else {
                R.string.mila_history_historytrx_action_change_filter
            }
        )
        viewBinding.buttonFilter.text = filterText
    }

    /**
     * Scans from the end so that removing an item does not shift indices not yet visited. A fresh
     * card is then appended and scrolled into view.
     */
    private fun showNoConnectionItemList(noConnectionItem: NoConnectionListItemCard) {
        val adapter = this.adapter
        val rangeItem = adapter.adapterItems.lastIndex
        if (rangeItem >= 0) {
            for (index in rangeItem downTo 0) {
                if (adapter.getAdapterItem(index) is NoConnectionListItemCard) {
                    adapter.remove(index)
                }
            }
        }
        if (adapter.adapterItems.lastOrNull() !is NoConnectionListItemCard) {
            adapter.add(noConnectionItem)
            viewBinding.transactionHistoryRecyclerView.smoothScrollToPosition(adapter.adapterItems.lastIndex)
        }
    }

    /**
     * Asks for the storage permission again before opening the file. The MIME type comes from the
     * lowercased extension; when none is known, the extension itself is passed, e.g. "PDF" gives
     * "application/pdf".
     */
    private fun openDownloadedFile(file: File, fileType: String) {
        activity?.let { activity ->
            PermissionRequester(activity).requestPermissions(storagePermission).setRationaleListener(object : PermissionListener {
                override fun onPermissionGranted(permission: String) {
                    IntentLauncher.openFile(activity, file, MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.lowercase()) ?: fileType)
                }
                override fun onPermissionRationale(permission: String) {}
            })
        }
    }

    /**
     * The retry action reloads with the current filters and does not reset them.
     */
    private fun showNoConnectionState() {
        viewBinding.state.show()
        val responseMetadata = ResponseMetadata("408", "", "")
        handleErrorWithState(responseMetadata, viewBinding.state) { _, _ ->
            viewBinding.state.hide()
            loadHistory()
        }
    }

    private fun clearSearchFields() {
        // While the screen is active, this change reaches the text watcher as an empty query,
        // which shows the search prompt.
        viewBinding.editSearch.setText("")
        viewBinding.buttonOpenSummary.show()
        receiptNumberQuery = ""
        customerNumberQuery = ""
        loadHistory()
        toggleSearchBar()
    }

    /**
     * Swaps the first no-connection card, in place, for the load-more card; when none is found,
     * nothing changes.
     */
    private fun updateStateItemList(loadMoreItem: LoadMoreListItemCard) {
        val adapter = this.adapter
        val rangeItem = adapter.adapterItems.lastIndex
        val noConnectionItemIndex = (0..rangeItem).firstOrNull { adapter.getAdapterItem(it) is NoConnectionListItemCard }
        noConnectionItemIndex?.let { adapter.set(it, loadMoreItem) }
    }

    private fun dismissLoadingDialog() {
        loadingBlock?.dismiss()
    }

    /**
     * The callback acts only when the pair's first value is true.
     */
    private fun createDownloadDialog(): DalriRexFragment =
        DalriRexFragment { downloadedFile, periodeDate ->
            if (downloadedFile.first) {
                // Stays empty when the path is blank, so analytics then logs an empty type.
                var fileType = ""
                val responseMetadata = ResponseMetadata("100010", "", "")
                // Closes a result dialog still showing from an earlier download before opening a
                // new one.
                dialogHolder?.takeIf { it.isShowing }?.dismiss()
                val filePath = downloadedFile.second
                if (!filePath.isBlank()) {
                    // Takes the text after the last dot and uppercases it, e.g. ".../report.pdf"
                    // gives ".pdf" and then "PDF".
                    fileType = filePath.substring(filePath.lastIndexOf("."))
                    fileType = fileType.uppercase(Locale.getDefault()).removePrefix(".")
                }
                activity?.let {
                    dialogHolder = DialogFactory.show(it, responseMetadata.status) {
                        if (!filePath.isBlank()) {
                            openDownloadedFile(File(filePath), fileType)
                        }
                    }
                }
                historyAnalyticsInstance.logDalriRex(periodeDate, downloadedFile.first, fileType)
            }
        }

    /**
     * The sheet opens prefilled with the current values. Its callback stores the new choices,
     * derives filterType and searchKeyword, logs them, loads page 1, and updates the button text.
     */
    private fun createFilterDialog(): HistoryFilterBottomSheet =
        HistoryFilterBottomSheet(
            selectedFilter,
            transactionTypes,
            startDate,
            endDate,
        ) { period, transactionTypeList, sDate, eDate ->
            selectedFilter = period
            transactionTypes = transactionTypeList
            startDate = sDate
            endDate = eDate
            filterType = selectedFilter?.value
            searchKeyword = transactionTypes.map { it.value }.joinToString().replace("\\s+".toRegex(), "")
            val dateRangeText = DateUtils.formatDate(sDate) + "-" + DateUtils.formatDate(eDate)
            // The analytics label is the period name, except for the custom range, which logs the
            // start and end dates joined by a dash.
            val eventLabel =
                if (filterType != TimeFilter.OTHER.value) selectedFilter?.name.orEmpty() else dateRangeText
            historyAnalyticsInstance.logTransactionFilterApply(eventLabel, transactionTypes.map { it.name }.joinToString())
            loadHistory()
            updateFilterButtonText()
        }

    fun isMoreEnabled(): Boolean = false

    /**
     * The type argument is ignored; each call reloads with the current filters.
     */
    fun onRefreshCallback(type: String) {
        loadHistory()
    }

    /**
     * One vertical column.
     */
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * Inflated without the container, so the view is not attached here.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentTransactionBinding {
        return FragmentTransactionBinding.inflate(layoutInflater)
    }

    /**
     * After unregistering, refresh broadcasts sent while paused are lost.
     */
    override fun onPause() {
        super.onPause()
        isScreenActive = false
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
    }

    /**
     * Re-enables the search watcher and listens for refresh broadcasts again.
     */
    override fun onResume() {
        super.onResume()
        isScreenActive = true
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(refreshReceiver, IntentFilter("BROADCAST_NEED_REFRESH"))
        }
    }

    override fun findRecyclerView(): ViewGroup = viewBinding.transactionHistoryRecyclerView

    override fun findSwipeRefreshLayout(): ViewGroup = viewBinding.transactionHistorySwipeRefreshLayout

    /**
     * Unlike reload, this keeps the current filters and search queries.
     */
    override fun onRefresh() {
        hideRefresh()
        loadHistory()
    }
}
