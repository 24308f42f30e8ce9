/*
 * Shows a bottom-sheet styled dialog where the user picks a time range and, optionally, a set of
 * transaction types, then returns the choice through the constructor callback. The selections live
 * in this fragment's fields. The two adapters' selection callbacks update those fields, mirror
 * them back into the adapters, and refresh the reset button. Choosing a date row opens
 * RangeDatePickerFragment, whose result writes startDate or endDate into the fields and the time
 * adapter. Apply sends the fields to the callback and closes the sheet. Reset restores the
 * defaults. The sheet also dismisses itself whenever it pauses.
 */
package historyfilter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import id.branero.mila.R as MilaR
import id.branero.mila.history.R as HistoryR
import app.calendar.range.RangeDatePickerFragment
import app.date.DateComparison
import app.date.DateUtils
import model2.DateField
import module.feature.history.databinding.FragmentFilterBinding
import transaction.TransactionAdapter
import transaction.TransactionTime
import transaction.TransactionType
import transaction.TransactionTypeAdapter
import ui.extensions.hide

class HistoryFilterBottomSheet(
    private var selectedTransactionTime: TransactionTime? = null,
    private var selectedTransactionTypeList: MutableList<TransactionType> = mutableListOf(),
    private var startDate: Long = 0L,
    private var endDate: Long = 0L,
    private val isWithTypeTrx: Boolean = true,
    private val callback: (TransactionTime?, MutableList<TransactionType>, Long, Long) -> Unit,
) : DialogFragment() {

    /**
     * Passed unchanged as the last argument to every RangeDatePickerFragment this sheet opens.
     */
    private val lastDaysOffset = -90

    /**
     * Lazy because getString needs the fragment to be attached to a context. With the type section
     * shown the default is the last 90 days, without it the default is today. updateApplyButton
     * compares against this value with ==, so the reset button's state depends on how
     * TransactionTime defines equality.
     */
    private val defaultTransactionTime: TransactionTime by lazy {
        if (isWithTypeTrx) {
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_last_90_days),
                value = TimeFilter.LAST90.value
            )
        } else {
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_today),
                value = TimeFilter.DAILY.value
            )
        }
    }

    /**
     * List order is the row order in recyclerTime. Each value comes from TimeFilter, and OTHER is
     * the only option whose custom dates survive applyFilter.
     */
    private val transactionTimeList: List<TransactionTime> by lazy {
        listOf(
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_today),
                value = TimeFilter.DAILY.value
            ),
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_this_week),
                value = TimeFilter.WEEKLY.value
            ),
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_this_month),
                value = TimeFilter.MONTHLY.value
            ),
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_last_90_days),
                value = TimeFilter.LAST90.value
            ),
            TransactionTime(
                name = getString(HistoryR.string.mila_history_filter_label_another_date),
                value = TimeFilter.OTHER.value
            )
        )
    }

    private val transactionTypeList: List<TransactionType> by lazy {
        listOf(
            TransactionType(
                name = getString(HistoryR.string.mila_history_filter_label_qr_payment),
                value = TransactionTypeFilter.PAYMENT.value
            ),
            TransactionType(
                name = getString(HistoryR.string.mila_history_filter_label_digital_product),
                value = TransactionTypeFilter.PPOB.value
            ),
            TransactionType(
                name = getString(HistoryR.string.mila_history_filter_label_refund),
                value = TransactionTypeFilter.REVERSAL.value
            )
        )
    }

    /**
     * Both adapters are null until onViewCreated, so the selection callbacks and resetFilter only
     * touch the adapters through ?. and skip them before then.
     */
    private var dateFilterAdapter: TransactionAdapter? = null
    private var transactionTypeAdapter: TransactionTypeAdapter? = null

    private val onTransactionTimeSelected: (TransactionTime) -> Unit = {
        selectedTransactionTime = it
        dateFilterAdapter?.selected = it
        updateApplyButton()
    }

    /**
     * Toggles membership in place. For example, [PAYMENT] with a tap on PAYMENT gives [], and a
     * tap on PPOB gives [PAYMENT, PPOB].
     */
    private val onTransactionTypeSelected: (TransactionType) -> Unit = {
        if (selectedTransactionTypeList.contains(it)) {
            selectedTransactionTypeList.remove(it)
        } else {
            selectedTransactionTypeList.add(it)
        }
        transactionTypeAdapter?.setSelectedItems(selectedTransactionTypeList)
        updateApplyButton()
    }

    private val onCalendarTypeSelected: (DateField) -> Unit = {
        showCalendar(it)
    }

    /**
     * Assigned in onCreateView. updateApplyButton reads it, so calling that method earlier would
     * throw.
     */
    private lateinit var viewBinding: FragmentFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, MilaR.style.MilaBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentFilterBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // The sheet closes whenever the fragment pauses, for example when the app goes to the
        // background. Selections that were not applied are dropped.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            toolbar.setNavigationOnClickListener { onCloseClick(it) }

            recyclerTime.adapter = TransactionAdapter(
                onTransactionTimeSelected,
                onCalendarTypeSelected
            ).also { transactionAdapter ->
                transactionAdapter.setItems(transactionTimeList)
                // A missing incoming selection falls back to the default. It is written to the
                // field, not just the adapter, so updateApplyButton and applyFilter see it.
                if (selectedTransactionTime == null) {
                    selectedTransactionTime = defaultTransactionTime
                }
                transactionAdapter.selected = selectedTransactionTime
                // Incoming dates are passed as given, so the adapter receives 0L when no custom
                // range was supplied.
                transactionAdapter.setStartTime(startDate)
                transactionAdapter.setEndTime(endDate)
                dateFilterAdapter = transactionAdapter
            }

            recyclerType.adapter = TransactionTypeAdapter(onTransactionTypeSelected).also {
                it.setItems(transactionTypeList)
                it.setSelectedItems(selectedTransactionTypeList)
                transactionTypeAdapter = it
            }

            buttonReset.setOnClickListener { onResetClick(it) }
            buttonApply.setOnClickListener { onApplyClick(it) }

            // Sets the reset button's initial state from the incoming selection.
            updateApplyButton()

            // Only the type section is hidden; selectedTransactionTypeList is still passed to the
            // callback.
            if (!isWithTypeTrx) {
                viewDivider.hide()
                textTransactionType.hide()
                recyclerType.hide()
            }
        }
    }

    private fun updateApplyButton() {
        // Enabled unless the filter equals the defaults. For example, LAST90 with no types gives
        // false, so the button is hidden; adding PAYMENT gives true. INVISIBLE keeps the button's
        // layout space.
        val enableButton =
            !(selectedTransactionTime == defaultTransactionTime && selectedTransactionTypeList.isEmpty())
        viewBinding.buttonReset.apply {
            isEnabled = enableButton
            visibility = if (enableButton) View.VISIBLE else View.INVISIBLE
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (enableButton) MilaR.color.red_40
                    else MilaR.color.black_40
                )
            )
        }
    }

    private fun applyFilter() {
        // When the adapter's selection is not OTHER, the dates are zeroed before the callback. For
        // example, picking dates and then choosing the weekly option yields 0 and 0. If the
        // adapter is null, the dates pass through unchanged.
        dateFilterAdapter?.let { adapter ->
            // Custom start and end dates only apply to the "another date" option
            if (adapter.selected?.value != TimeFilter.OTHER.value) {
                startDate = 0
                endDate = 0
            }
        }
        callback(selectedTransactionTime, selectedTransactionTypeList, startDate, endDate)
        dismissAllowingStateLoss()
    }

    /**
     * A new list replaces the old one, so later toggles no longer touch the list that was passed
     * in.
     */
    private fun resetFilter() {
        selectedTransactionTime = defaultTransactionTime
        selectedTransactionTypeList = mutableListOf()
        startDate = 0L
        endDate = 0L
        // This runs right after zeroing, so the fields hold what DateUtils.currentTimeIfZero
        // returns for 0, while the adapter below is given 0L.
        normalizeDates()
        dateFilterAdapter?.run {
            selected = defaultTransactionTime
            setStartTime(0L)
            setEndTime(0L)
            // Every row is redrawn because the selection and both dates changed.
            notifyDataSetChanged()
        }
        transactionTypeAdapter?.run {
            setSelectedItems(emptyList())
            notifyDataSetChanged()
        }
        updateApplyButton()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onResetClick(view: View) {
        resetFilter()
    }

    private fun onApplyClick(view: View) {
        applyFilter()
    }

    private fun normalizeDates() {
        startDate = DateUtils.currentTimeIfZero(startDate)
        endDate = DateUtils.currentTimeIfZero(endDate)
    }

    private fun showCalendar(dateField: DateField) {
        // Normalizes first, so the picker always receives the values that pass through
        // DateUtils.currentTimeIfZero.
        normalizeDates()
        RangeDatePickerFragment(
            dateField,
            startDate,
            endDate,
            lastDaysOffset
        ) { epochTime ->
            when (dateField) {
                // Picking a start date does not change selectedTransactionTime. Only the dates and
                // the adapter rows change.
                DateField.START_DATE -> {
                    startDate = epochTime
                    dateFilterAdapter?.setStartTime(startDate)

                    val dateDifference = DateUtils.compareDates(startDate, endDate)
                    // When compareDates reports DATE_AFTER for start against end, endDate is
                    // replaced by the no-argument DateUtils.currentTimeIfZero().
                    if (dateDifference == DateComparison.DATE_AFTER) {
                        endDate = DateUtils.currentTimeIfZero()
                        dateFilterAdapter?.setEndTime(endDate)
                    }
                }
                else -> {
                    // An end date is stored without any comparison against startDate.
                    endDate = epochTime
                    dateFilterAdapter?.setEndTime(endDate)
                }
            }
            // Redraws the rows with the new dates and rechecks the reset button.
            dateFilterAdapter?.notifyDataSetChanged()
            updateApplyButton()
        }.show(childFragmentManager, "CALENDAR_DIALOG")
    }

    companion object
}
