/*
 * Shows a screen of history summary items under a filter label, loaded through SummaryViewModel
 * and requested again each time the activity resumes. setupBinding builds the filter bottom sheet
 * once, wires the buttons and subscribes to three view-model streams: loading state, summary data
 * and error metadata. Applying a filter stores the chosen time filter and date bounds in activity
 * fields, logs it through reportViewModel and calls loadSummary. loadSummary reads those fields to
 * choose between a fixed-period request and a custom date-range request. Some error codes swap the
 * list for an inline retry state, and the rest open a dialog whose button action depends on the
 * code.
 */
package module.feature.history.ui.summary

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics3.HistoryAnalytics
import app.base.TransitionBaseActivity
import app.bottomsheet.AppDialog
import app.bottomsheet.DialogFactory
import app.crash.CrashReporter
import app.date.DateUtils
import app.history.summary.SummaryItemAdapter
import app.history4.HistorySummary
import app.launcher.IntentLauncher
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import app.shimmer.ShimmerItemType as ShimmerType
import historyfilter.HistoryFilterBottomSheet
import historyfilter.TimeFilter
import id.branero.mila.history.R
import id.branero.mila.R as resCommon
import viewmodel.SummaryViewModel
import kotlinx.coroutines.launch
import module.feature.history.databinding.ActivitySummaryBinding
import module.template.collection.state.EmptyStateTemplate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import transaction.TransactionTime
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import ui.recyclerview.spacing.LinearSpacingDecoration
import app.ui.ext.setVisibleOrGone

class SummaryActivity : TransitionBaseActivity<ActivitySummaryBinding>() {
    private val summaryUseCase: AppSession by inject()
    private val summaryViewModel by viewModel<SummaryViewModel>()
    /**
     * Null until the user applies a filter; compared against todayFilter to pick the filter icon.
     */
    private var selectedFilter: TransactionTime? = null
    private val transactionAdapter = SummaryItemAdapter()
    private val reportViewModel: HistoryAnalytics by inject()
    private var errorDialog: AppDialog? = null
    /**
     * Holds the applied filter's value, or an empty string when there is none; loadSummary checks
     * it against TimeFilter.OTHER.value to pick the request shape.
     */
    private var filterType: String = ""
    /**
     * Custom range bounds written by the filter callback; both start at 0 until a range is chosen.
     */
    private var startDate: Long = 0L
    private var endDate: Long = 0L
    /**
     * Built lazily because getString needs the activity's resources, which are not ready while
     * fields are initialised.
     */
    private val todayFilter: TransactionTime by lazy {
        TransactionTime(
            getString(R.string.mila_history_filter_label_today),
            TimeFilter.DAILY.value
        )
    }
    /**
     * Assigned in setupFilterDialog; if construction throws, the access in showFilterDialog fails
     * inside its own try block.
     */
    private lateinit var filterDialog: HistoryFilterBottomSheet

    override fun createBinding(): ActivitySummaryBinding {
        return ActivitySummaryBinding.inflate(layoutInflater)
    }

    /**
     * Observers are attached before the first fetch so its results reach handleLoading,
     * handleShowSummary and showErrorDialog.
     */
    override fun setupBinding(binding: ActivitySummaryBinding) {
        setupFilterDialog()
        binding.buttonFilter.setOnClickListener { onFilterClick(it) }
        binding.buttonBack.setOnClickListener { onBackClick(it) }
        observeWithCallback(summaryViewModel.loadingVisibility to ::handleLoading)
        observeWithCallback(summaryViewModel.summaryResult to ::handleShowSummary)
        observeWithCallback(summaryViewModel.errorResult to ::showErrorDialog)
        summaryViewModel.fetchSummary()
        setupLoadingState()
        setupErrorState()
    }

    /**
     * Runs on every resume, including the first one after setupBinding, so returning to the screen
     * requests data again with the current filter fields.
     */
    override fun onResume() {
        super.onResume()
        loadSummary()
    }

    private fun updateFilterIcon() {
        // The "on" icon shows only for a filter other than today; both null (nothing applied yet)
        // and today show the plain icon, subject to TransactionTime's equality.
        if (selectedFilter != null && selectedFilter != todayFilter) {
            binding.buttonFilter.setImageResource(R.drawable.ic_medium_outline_filter_on)
        } else {
            binding.buttonFilter.setImageResource(R.drawable.ic_medium_outline_filter)
        }
    }

    // State 0 means the summary is still loading
    private fun handleLoading(state: Int) {
        // Any non-zero state counts as loaded and shows the content views.
        if(state == 0) {
            binding.contentLoadingProgressBar.show()
            binding.transactionHistoryRecyclerView.hide()
            binding.textFilterLabel.hide()
            binding.dividerFilter.hide()
        } else {
            binding.contentLoadingProgressBar.hide()
            binding.transactionHistoryRecyclerView.show()
            binding.textFilterLabel.show()
            binding.dividerFilter.show()
        }
    }

    private fun handleShowSummary(data: HistorySummary) {
        with(binding.transactionHistoryRecyclerView) {
            // The adapter null check makes this setup run once, so repeated results do not stack
            // extra spacing decorations.
            if (adapter == null) {
                layoutManager = LinearLayoutManager(context)
                adapter = transactionAdapter
                addItemDecoration(LinearSpacingDecoration(0, 8, false))
            }
        }
        transactionAdapter.replaceItems(data.summaryData)
        binding.textFilterLabel.text = data.filterInfo
        updateFilterIcon()
    }

    private fun setupLoadingState() {
        with(binding.contentLoadingProgressBar) {
            // The loading view is set up as a list of three default shimmer rows.
            setLayoutManager(LinearLayoutManager(this@SummaryActivity))
            addLoadingItem(ShimmerType.DEFAULT, 3)
        }
    }

    private fun setupErrorState(): EmptyStateTemplate = with(binding) {
        noConnectionState.apply {
            setTitle(resCommon.string.error_common_failed_load_page_title)
            setDescription(resCommon.string.error_common_failed_load_page_description)
            setImage(R.drawable.image_no_internet_connection)
            // Retry runs loadSummary with whatever filter is currently stored.
            setActionButton(getString(resCommon.string.error_common_failed_load_page_action)){
                loadSummary()
            }
        }
    }

    private fun onFilterClick(view: View) {
        showFilterDialog()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupFilterDialog() {
        try {
            // The callback receives the filter, an ignored second value and the from and to dates,
            // and saves them before reloading.
            filterDialog = HistoryFilterBottomSheet(
                selectedTransactionTime = selectedFilter,
                isWithTypeTrx = false,
                startDate = startDate,
                endDate = endDate
            ) { filter, _, fromDate, toDate ->
                selectedFilter = filter
                startDate = fromDate
                endDate = toDate
                filterType = selectedFilter?.value ?: ""
                val dateRange = DateUtils.formatDate(fromDate) + "-" + DateUtils.formatDate(toDate)

                // For a fixed period the filter name is logged; for OTHER it logs the two
                // formatted dates joined by a hyphen, or an empty string when the name is null.
                reportViewModel.logSummaryFilterApply(
                    if (filterType != TimeFilter.OTHER.value)
                        selectedFilter?.name ?: ""
                    else dateRange
                )
                loadSummary()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.instance.report(e)
        }
    }

    private fun showFilterDialog() {
        try {
            // The isAdded guard stops a second show while the sheet is already attached, which
            // FragmentManager would reject.
            if (!filterDialog.isAdded) {
                filterDialog.show(supportFragmentManager, "TAG_FILTER_FRAGMENT")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.instance.report(e)
        }
    }

    private fun clampDateRange() {
        // Each bound passes through DateUtils.currentTimeIfZero before it is formatted into a
        // custom request.
        startDate = DateUtils.currentTimeIfZero(startDate)
        endDate = DateUtils.currentTimeIfZero(endDate)
    }

    private fun showErrorDialog(result: ResponseMetadata) {
        // Any earlier dialog is dismissed first, so at most one error dialog is showing.
        errorDialog?.let{
            if(it.isShowing) it.dismiss()
        }
        // The listed codes show the inline noConnectionState instead of a dialog; every other code
        // goes to DialogFactory, and its button callback branches on the same code.
        when (result.data) {
            "400",
            "404",
            "406",
            "408",
            "0333" -> setContentVisible(true)

            else -> errorDialog = DialogFactory.show(
                this@SummaryActivity,
                result.data,
                navigator = getNavigator(),
            ) { btn ->
                when (result.data) {
                    "100" -> IntentLauncher.openAppStore(
                        context = this,
                        appId = "com.example.wallet"
                    )

                    "400",
                    "404",
                    "406",
                    "408",
                    "0333",
                    "100007" -> loadSummary()
                    "401" -> {
                        // Clearing the session runs in a coroutine tied to the activity lifecycle,
                        // while openPlaceholder is called straight away without waiting for it.
                        lifecycleScope.launch {
                            summaryUseCase.clearSession()
                        }
                        IntentLauncher.openPlaceholder(this)
                    }
                }
            }
        }
    }

    /**
     * true shows the error state and hides the label, divider and list; false does the reverse.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.noConnectionState.setVisibleOrGone(visible)
        binding.textFilterLabel.setVisibleOrGone(!visible)
        binding.dividerFilter.setVisibleOrGone(!visible)
        binding.transactionHistoryRecyclerView.setVisibleOrGone(!visible)
    }

    private fun loadSummary() {
        // Hides the error state before every request, so a retry starts from the list layout.
        setContentVisible(false)
        // Only OTHER sends explicit dates; every other value, including the empty string before
        // any filter, sends filterType instead.
        if (filterType == TimeFilter.OTHER.value) {
            clampDateRange()
            // Both dates are formatted as yyyyMMdd, four year digits followed by two month and two
            // day digits.
            summaryViewModel.fetchSummary(
                dateRange = DATE_RANGE,
                fromDate = DateUtils.formatDate(startDate, "yyyyMMdd"),
                toDate = DateUtils.formatDate(endDate, "yyyyMMdd"),
                pullToRefresh = true,
            )
        } else {
            summaryViewModel.fetchSummary(
                dateRange = DATE_RANGE,
                filterType = filterType,
                pullToRefresh = true
            )
        }
    }

    companion object {
        /**
         * Sent as dateRange with every request from loadSummary.
         */
        private const val DATE_RANGE = 1
    }
}
