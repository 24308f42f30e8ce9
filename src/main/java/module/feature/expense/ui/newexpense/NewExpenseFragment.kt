/*
 * Drives a form screen for creating a single expense: name, amount, category, start date and
 * description. The view model supplies the loading state, the category list, creation results and
 * errors, and the fragment observes each of these once the view is set up. Validation runs first,
 * then a confirmation sheet, and only its primary action builds a CreateExpenseRequest and passes
 * it to the view model. A successful result navigates away, and a "KEY_NEW_EXPENSE" fragment
 * result clears the form. The start and end dates are kept in fragment fields that the date picker
 * and the submit step both change.
 */
package module.feature.expense.ui.newexpense

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import auth.pref.AppSession
import app.base.ActionBaseFragment
import app.bottomsheet.BottomSheetContent
import app.bottomsheet.BottomSheetHelper
import app.bottomsheet.DialogFactory
import app.bottomsheet.SheetAction
import app.calendar.date.DatePickerFragment
import app.date.DateComparison
import app.date.DateUtils
import app.expense2.CategoryModel
import app.expense2.ExpenseModel
import app.launcher.IntentLauncher
import app.resources3.ResponseMetadata
import app.validation.hasMinLength
import app.validation.isEmpty
import expense.ExpenseAnalyticsTracker
import expense.navigation.NewExpenseNavigator
import id.branero.mila.expense.R
import kotlinx.coroutines.launch
import model2.DateField
import module.domain.expense.data.request.CreateExpenseRequest
import module.feature.expense.databinding.FragmentNewExpenseBinding
import module.feature.loading.BlockLoading
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldDate
import newexpense.Frequency
import newexpense.NewExpenseViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.SingleSelectionSheet
import ui.extensions.observeWithCallback
import ui.list.ListCell
import ui.list.SelectionItem2
import id.branero.mila.R as CommonR

/**
 * Host fragment for the form; its navigator supplies navigateToExpenseSuccess, and the toolbar
 * title is set again on every resume.
 */
class NewExpenseFragment :
    ActionBaseFragment<FragmentNewExpenseBinding, NewExpenseNavigator>() {

    private val viewModel: NewExpenseViewModel by viewModel()

    private val dataService: AppSession by inject()

    /**
     * Raw category models, kept so that submitExpense can map the chosen category name back to its
     * id.
     */
    private var categories: List<CategoryModel> = emptyList()
    /**
     * Display cells built from categories in the same order; the selection sheet and the form
     * reset both use them.
     */
    private var categoryList: List<SelectionItem2<ListCell.DefaultCell>> = emptyList()
    private lateinit var categorySelectionSheet: SingleSelectionSheet

    private var startDate: Long = DateUtils.currentTimeIfZero(0L)
    private var endDate: Long = DateUtils.currentTimeIfZero(0L)

    /**
     * Lazy, so the activity is read only once; if it was null at first use, the block stays null
     * and show and dismiss do nothing.
     */
    private val loadingBlock by lazy {
        activity?.let { mContext ->
            BlockLoading.create(mContext, "")
        }
    }

    private val analytics: ExpenseAnalyticsTracker by inject()

    override fun inflateBinding(container: ViewGroup?): FragmentNewExpenseBinding {
        return FragmentNewExpenseBinding
            .inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentNewExpenseBinding) {
        super.initializeView(binding)

        viewBinding.edtStartDate.displayDate(this.startDate)
        viewBinding.apply {
            edtAmount.setMaxLength(11)

            edtCategory.setMenuListener { openCategoryPicker() }
            edtStartDate.setOpenCalendarListener { showStartDatePicker() }
            btnCreate.setOnClickListener { validateAndSubmit() }

            // Spaces are not allowed in the name field
            edtName.setChangeListener {
                if (edtName.text.contains(" ")) {
                    edtName.setText(this.replace(" ", "", true))
                }
            }
        }
        observeViewModel()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and finishes the whole activity
        // instead of popping back.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            },
        )
        // Resets the form after a result arrives under this key; the selection flags are cleared
        // on the shared cells that the category sheet holds.
        setFragmentResultListener("KEY_NEW_EXPENSE") { _, _ ->
            viewBinding.apply {
                edtAmount.clearText()
                edtCategory.clearText()
                categoryList.forEach { it.isSelected = false }
                edtDescription.clearText()
                // The qualifier is needed inside apply; the stored start date is shown again, not
                // reset to the present.
                edtStartDate.displayDate(this@NewExpenseFragment.startDate)
                edtName.clearText()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireToolbarController()
            .setToolbarTitle(getString(R.string.mila_expense_create_label_appbar))
    }

    private fun observeViewModel() {
        observeWithCallback(viewModel.loadingVisibility to { state: Int ->
            handleLoadingState(state, getString(R.string.mila_expense_loading_label_getting_data))
        })
        observeWithCallback(viewModel.createExpenseResult to { _: ExpenseModel ->
            requireAction().navigateToExpenseSuccess()
        })
        observeWithCallback(viewModel.errorLiveDataValue to ::showErrorDialog)
        // The sheet opens as soon as the list arrives, because a fetch only happens after a
        // category tap found no cached list.
        observeWithCallback(viewModel.categoryList to { categories: List<CategoryModel> ->
            this.categories = categories
            categoryList = categories.map { category ->
                SelectionItem2(ListCell.DefaultCell(category.name))
            }
            showCategorySheet(categoryList)
        })
    }

    // State 0 means loading; any other state hides the loading block
    private fun handleLoadingState(state: Int, message: String) {
        // For example, a state of 1 or 8 dismisses the block, because any value other than 0
        // counts as finished.
        when (state) {
            0 -> {
                showLoading(message)
            }

            else -> {
                dismissLoading()
            }
        }
    }

    private fun showLoading(message: String?) {
        loadingBlock?.let {
            it.setMessage(message = message ?: "")
            it.show()
        }
    }

    private fun dismissLoading() = loadingBlock?.dismiss()

    private fun showErrorDialog(errorResponse: ResponseMetadata) {
        activity?.let {
            DialogFactory.showDialog(
                activity = it,
                code = errorResponse.data,
                navigator = getNavigator(),
            ) {
                // Code "401" starts clearing the session in a coroutine and opens the placeholder
                // screen without waiting for it; "100" opens the store page; other codes only show
                // the dialog.
                if (errorResponse.data == "401") {
                    lifecycleScope.launch { dataService.clearSession() }
                    activity?.let { gate ->
                        IntentLauncher.openPlaceholder(gate)
                    }
                } else if (errorResponse.data == "100") {
                    activity?.let { gate ->
                        IntentLauncher.openAppStore(gate, "id.branero.mila")
                    }
                }
            }
        }
    }

    private fun openCategoryPicker() {
        // The first tap fetches the categories and the observer shows the sheet; later taps reuse
        // the cached cells.
        if (categoryList.isNotEmpty())
            showCategorySheet(categoryList)
        else
            viewModel.fetchCategoryList()
    }

    private fun validateAndSubmit() {
        with(viewBinding) {
            // validateFields returns true when any field has an error, so the confirmation sheet
            // appears only when all four fields pass.
            if (!validateFields(edtAmount, edtCategory, edtName, edtStartDate)) {
                showCreateNowSheet()
            }
        }
    }

    private fun showStartDatePicker() = showCalendarDialog(DateField.START_DATE)
    /**
     * The pattern gives the full weekday name, a two-digit day, the short month name and a
     * four-digit year.
     */
    private fun WidgetFieldDate.displayDate(dateFrom: Long) =
        this.setText(DateUtils.formatDate(dateFrom, "EEEE, dd MMM yyyy"))

    /**
     * The picker gets both bounds, and its callback stores the picked time in whichever field
     * matches the type.
     */
    private fun showCalendarDialog(field: DateField) {
        DatePickerFragment(
            type = field,
            startDate = startDate,
            endDate = endDate,
        ) { timeInMillis ->
            if (field == DateField.START_DATE) {
                startDate = timeInMillis
                // A start after the current end resets the end to now, updates the field text and
                // returns.
                if (DateUtils.compareDates(
                        startDate = startDate,
                        endDate = endDate,
                    ) == DateComparison.DATE_AFTER
                ) {
                    endDate = DateUtils.currentTimeIfZero()
                    viewBinding.edtStartDate.displayDate(startDate)
                    return@DatePickerFragment
                }

                viewBinding.edtStartDate.displayDate(startDate)
            } else {
                // The end date has no text field on this form, and submitExpense overwrites it
                // with the start date anyway.
                endDate = timeInMillis
            }
        }.show(childFragmentManager, "TAG_CALENDAR_DIALOG")
    }

    private fun showCategorySheet(list: List<SelectionItem2<ListCell.DefaultCell>>) {
        try {
            // The sheet is created once for each fragment instance, using the list from that first
            // call; later calls only show it again.
            if (!::categorySelectionSheet.isInitialized) {
                categorySelectionSheet =
                    SingleSelectionSheet.create(
                        title = getString(R.string.mila_expense_create_bottomsheet_category_label),
                        list = list.subList(0, list.size),
                        searchHint = getString(R.string.mila_expense_create_bottomsheet_category_label_search),
                    ) { title ->
                        viewBinding.edtCategory.setText(title)
                    }
            }

            // Showing a dialog fragment that is already added would throw, so a second tap while
            // the sheet is open does nothing.
            if (!categorySelectionSheet.isAdded) {
                categorySelectionSheet.show(
                    childFragmentManager,
                    "TAG_CATEGORY_DIALOG",
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showCreateNowSheet() {
        activity?.let {
            BottomSheetHelper.show(
                activity = it,
                content = BottomSheetContent(
                    title = getString(R.string.mila_expense_bottomsheet_label_createnow),
                    message = getString(R.string.mila_expense_bottomsheet_desc_createnow),
                    imageRes = CommonR.mipmap.il_large_graphicon_create_document,
                    primaryLabel = getString(R.string.mila_expense_bottomsheet_action_create),
                    secondaryLabel = getString(R.string.mila_expense_bottomsheet_action_recheck),
                ),
            ) { action ->
                if (action == SheetAction.PRIMARY_ACTION) submitExpense()
            }
        }
    }

    private fun submitExpense() {
        with(viewBinding) {
            // Stays 0 when no category name matches the field text; if names repeat, the last
            // match wins.
            var categoryId = 0
            categories.forEach {
                if (it.name == edtCategory.text) {
                    categoryId = it.id
                }
            }

            // When the picked day equals today, the start is replaced with the value returned by
            // DateUtils.currentTimeIfZero().
            if (DateUtils.compareDates(startDate, DateUtils.currentTimeIfZero()) == DateComparison.DATE_EQUAL) {
                startDate = DateUtils.currentTimeIfZero()
            }

            // The frequency is SINGLE, so the expense starts and ends at the same instant.
            endDate = startDate

            // The dots are removed before parsing, so "1.500.000" becomes 1500000.
            val cvtAmount = edtAmount.text.replace(".", "").toLong()
            CreateExpenseRequest(
                amount = cvtAmount,
                categoryId = categoryId,
                description = edtDescription.text,
                endDate = endDate,
                frequency = Frequency.SINGLE.label,
                title = edtName.text,
                startDate = startDate,
            ).let { createExpenseRequest ->
                viewModel.createExpense(createExpenseRequest)
                // The toInt conversion does not overflow, because validation caps the amount at
                // 1,000,000,000, below Int's maximum of 2,147,483,647.
                analytics.logExpenseCreateClick(
                    cvtAmount.toInt(),
                    edtCategory.text,
                )
            }
        }
    }

    /**
     * Checks every field without stopping at the first failure, so each bad field shows its own
     * error text.
     */
    private fun validateFields(vararg editTexts: AbstractFieldView<*>): Boolean {
        return with(viewBinding) {
            var isHasErrorMsg = false
            editTexts.forEach { editText ->
                var message = CommonR.string.mila_common_alert_msg_textfield_not_filled
                val isTextEmpty =
                    activity?.let { it.isEmpty(editText.text) } ?: true
                if (!isTextEmpty) {
                    message = if (editText == edtAmount) {
                        val value =
                            edtAmount.text.replace(".", "").toLong()

                        when {
                            value > 1000000000L -> R.string.mila_expense_create_textfield_alert_amount_error
                            value < 1L -> CommonR.string.mila_common_alert_msg_textfield_not_filled
                            else -> 0
                        }
                    } else if (editText == edtName) {
                        // A missing activity counts as a valid name; otherwise fewer than 3
                        // characters gives the name error.
                        val isNameValid = activity?.let { it.hasMinLength(editText.text, minLength = 3) } ?: true
                        if (!isNameValid) R.string.mila_expense_create_textfield_alert_name_error else 0
                    } else {
                        0
                    }
                }
                // Only a positive resource id is shown; error texts set earlier are not cleared
                // here.
                if (message > 0) {
                    editText.setErrorText(getString(message))
                }
                // The flag is sticky: once any field fails, later passing fields cannot set it
                // back to false.
                if (!isHasErrorMsg) {
                    isHasErrorMsg = message > 0
                }
            }
            return@with isHasErrorMsg
        }
    }
}
