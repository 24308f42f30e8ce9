/*
 * Runs a complaint form screen: the user types a title and a detail text, picks a category and
 * then one of its subcategories, and sends the form through the view model. Category and
 * subcategory lists are fetched on the first menu tap and cached. The view model's fetch results
 * come back through the observers and open a single-choice bottom sheet. Every tap records a
 * last-action tag. For error codes 400, 404 and 408 a retry dialog repeats that action. A
 * successful submit hides the form, shows a success panel and logs the chosen category names.
 */
package module.feature.faq.ui.formcomplaint

import app.analytics.faq.FaqAnalytics
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import selection.SingleSelectionSheet
import app.errors3.ErrorDialog
import app.bottomsheet.DialogFactory
import app.resources.BaseSnackbar
import app.resources.BasicSnackbar
import ui.extensions.hide
import ui.extensions.observe
import ui.extensions.show
import id.branero.mila.faq.R
import kotlinx.coroutines.launch
import ui.extensions.restartApp
import ui.extensions.openPlayStore
import app.faq.CategoryModel
import app.faq.SubmitComplaintModel
import module.feature.faq.databinding.FragmentFormComplaintBinding
import module.libraries.common.Error
import module.libraries.common.widget.LoadingDialog
import module.libraries.widget.field.AbstractFieldView
import navigation.FaqNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.list.ListCell
import ui.list.SelectionItem2
import auth.pref.AppSession
import app.validation.hasMinLength
import app.validation.isEmpty
import faq.formcomplaint.FormComplaintViewModel
import id.branero.mila.R as RCommon

class FormComplaintFragment: ActionBaseFragment<FragmentFormComplaintBinding, FaqNavigator>() {

    companion object {
    }

    /**
     * Created lazily on the first list emission. Later taps reshow it, and the subcategory sheet
     * is also rebuilt when the category changes.
     */
    private lateinit var subCategorySelectionSheet: SingleSelectionSheet
    private lateinit var categorySelectionSheet: SingleSelectionSheet
    /**
     * Copy of selectedCategory taken each time the category menu opens, and set back to null when
     * a category is picked. onSubCategoryFormClicked compares it with selectedCategory to decide
     * whether to rebuild its sheet.
     */
    private var previousCategory: CategoryModel? = null
    private var selectedCategory: CategoryModel? = null
    private var selectedSubCategory: CategoryModel? = null

    /**
     * Lazy, so the dialog exists only once setLoading or onDestroy first touches it.
     */
    private val loadingDialog by lazy {
        LoadingDialog.create(requireContext())
    }

    private val viewModel: FormComplaintViewModel by viewModel()

    /**
     * Cache of the last category list. While it is empty, each category tap asks the view model
     * again.
     */
    private var categories: List<CategoryModel> = listOf()

    /**
     * Cleared whenever a category is picked, so the next subcategory tap fetches the list for the
     * new category id.
     */
    private var subCategories: List<CategoryModel> = listOf()

    private val session: AppSession by inject()

    // last user action, repeated when the user retries after a connection error
    private var lastAction: String = ""

    private val analytics: FaqAnalytics by inject()

    /**
     * Called by the submitResult observer. It swaps the form sections for the success panel, and
     * its close button navigates back. The logged names pass through toString, so a null name is
     * sent as the text "null".
     */
    private fun handleSubmissionComplaintResult(model: SubmitComplaintModel) {
        viewBinding.let {
            it.infoFaqLayout.hide()
            it.categoryField.hide()
            it.submitSuccessState.container.show()
            it.submitSuccessState.buttonClose.setOnClickListener {
                requireAction().navigateBack()
            }

            analytics.logComplaintFormSendClicked(selectedCategory?.name.toString(), selectedSubCategory?.name.toString())
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun inflateBinding(container: ViewGroup?): FragmentFormComplaintBinding {
        return FragmentFormComplaintBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentFormComplaintBinding) {
        super.initializeView(binding)

        setupSubmitButton()

        viewModel.let {
            // setLoading shows the dialog for status 0 and hides it for any other value.
            observe(it.loadingVisibility to ::setLoading)
            observe(it.errorEvent to ::showErrorSnackbar)
            observe(it.submitResult to ::handleSubmissionComplaintResult)
            // Fetched lists go straight to the click handlers, which cache them and open the
            // sheets. The fetch path and the cached path therefore end in the same method.
            observe(it.categoryList to ::onCategoryFormClicked)
            observe(it.subCategoryList to ::onSubCategoryFormClicked)
        }

        viewBinding.let {
            it.detailField.apply {
                setMaxLength(300)
                setMessage(
                    getString(RCommon.string.mila_common_alert_msg_textfield_not_filled) to
                    getString(R.string.mila_faq_form_msg_complaintdetail)
                )
            }
            it.complaintTitleField.apply {
                setMaxLength(50)
                setLines(1)
            }

            // Each menu tap stores its tag for the retry dialog in showErrorSnackbar.
            it.categoryField1.setMenuListener {
                lastAction = "CATEGORY_CLICKED"

                previousCategory = selectedCategory
                if (categories.isNullOrEmpty()) {
                    viewModel.getCategoryList()
                }
                else {
                    onCategoryFormClicked(categories)
                }
            }

            it.subcategoryField.setMenuListener {
                lastAction = "SUBCATEGORY_CLICKED"

                // With no cached subcategories and no category selected yet, the tap does nothing.
                if (subCategories.isNullOrEmpty()) {
                    selectedCategory?.let { category ->
                        viewModel.getSubCategoryList(category.id)
                    }
                }
                else {
                    onSubCategoryFormClicked(subCategories)
                }
            }

            // report description followed by the e-mail in bold
            it.detailFaqText.text = SpannableStringBuilder().append("${getString(R.string.mila_faq_form_desc_report)} ")
                .append(getString(R.string.mila_faq_form_desc_report_email),
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setupSubmitButton() {
        viewBinding.sendButton.setOnClickListener {
            onSubmitClicked()
        }
    }

    /**
     * Validation runs first. If it passes but either id is still null, nothing is sent and no
     * message is shown.
     */
    private fun onSubmitClicked() {
        viewBinding.let {
            lastAction = "SUBMIT_CLICKED"

            val title = it.complaintTitleField.text
            val description = it.detailField.text

            val categoryId = selectedCategory?.id
            val subCategoryId = selectedSubCategory?.id

            // All four fields are passed together, and hasInvalidFields never stops early, so
            // every invalid field shows its error at once.
            if (hasInvalidFields(it.complaintTitleField, it.detailField, it.categoryField1, it.subcategoryField)) {
                return
            }
            else if (categoryId != null && subCategoryId != null) {
                viewModel.submitFormComplaint(categoryId, subCategoryId, title, description)
            }
        }
    }

    private fun onCategoryFormClicked(categoryWrapper: List<CategoryModel>) {
        categories = categoryWrapper

        // Items whose name equals the current selection start checked, so the sheet opens with the
        // earlier choice marked.
        val model = mutableListOf<SelectionItem2<ListCell.DefaultCell>>()
        for (category in categoryWrapper) {
            if (category.name == selectedCategory?.name) {
                model.add(SelectionItem2(ListCell.DefaultCell(category.name), true))
            }
            else {
                model.add(SelectionItem2(ListCell.DefaultCell(category.name)))
            }
        }

        // Only the first call creates the sheet. Its items and their checks come from the list
        // built on that call, and later calls just reshow it.
        if (!::categorySelectionSheet.isInitialized) {
            categorySelectionSheet = SingleSelectionSheet.create(
                    getString(R.string.mila_faq_form_bottomsheet_label_appbar_category),
                    model.subList(0, model.size),
                    getString(R.string.mila_faq_form_bottomsheet_hint_appbar_category),
            ) { title ->
                viewBinding.categoryField1.setText(title)
                // The subcategory menu is enabled only after a category has been picked here.
                viewBinding.subcategoryField.setEnabled(true)

                for (itemModel in model) {
                    if (itemModel.cell.title == title) {
                        itemModel.isSelected = true
                    }
                }

                // single throws if no category, or more than one, has the picked name, so names
                // must be unique in the list.
                selectedCategory = categories.single {
                    it.name == title
                }

                // Picking any category, even the same one again, clears the subcategory choice and
                // cache. Setting previousCategory to null then forces a rebuild. Example:
                // previousCategory A, pick B; the next subcategory tap sees null != B, fetches for
                // B and builds a new sheet.
                viewBinding.subcategoryField.clearText()
                selectedSubCategory = null

                subCategories = listOf()
                previousCategory = null
            }
        }

        // The isAdded check stops a second show while the sheet is already attached, for example
        // after a repeated tap or emission.
        if (!categorySelectionSheet.isAdded) {
            categorySelectionSheet.show(childFragmentManager, "TAG_CATEGORY_DIALOG")
        }
    }

    private fun onSubCategoryFormClicked(subCategoryWrapper: List<CategoryModel>) {
        subCategories = subCategoryWrapper

        val model = mutableListOf<SelectionItem2<ListCell.DefaultCell>>()
        for (category in subCategoryWrapper) {
            if (category.name == selectedSubCategory?.name) {
                model.add(SelectionItem2(ListCell.DefaultCell(category.name), true))
            }
            else {
                model.add(SelectionItem2(ListCell.DefaultCell(category.name)))
            }
        }

        // Rebuilt when no sheet exists yet, a category was picked since, or the category differs
        // from the one held when the category menu was last opened; otherwise the earlier sheet is
        // reshown with its earlier item list. The check uses CategoryModel's equality.
        if (!::subCategorySelectionSheet.isInitialized || previousCategory != selectedCategory) {
            subCategorySelectionSheet = SingleSelectionSheet.create(
                    getString(R.string.mila_faq_form_lbottomsheet_label_appbar_subcategory),
                    model.subList(0, model.size),
                    getString(R.string.mila_faq_form_bottomsheet_hint_appbar_category)) { name ->
                viewBinding.subcategoryField.setText(name)

                for (itemModel in model) {
                    if (itemModel.cell.title == name) {
                        itemModel.isSelected = true
                    }
                }

                // As with categories, a missing or duplicated name here makes single throw.
                selectedSubCategory = subCategories.single {
                    it.name == name
                }
            }
        }

        if (!subCategorySelectionSheet.isAdded) {
            subCategorySelectionSheet.show(childFragmentManager, "TAG_SUBCATEGORY_DIALOG")
        }
    }

    /**
     * Example: status 0 shows the loading text, while 1 or -1 dismisses the dialog.
     */
    private fun setLoading(status: Int) {
        when (status) {
            0 -> {
                loadingDialog.show(getString(R.string.mila_faq_label_loading))
            }
            else -> {
                loadingDialog.dismiss()
            }
        }
    }

    private fun showErrorSnackbar(error: Error) {
        // Once the fragment is detached, no error is shown at all.
        val currentActivity = activity ?: return

        when (error.code) {
            "PY2003" -> {
                BasicSnackbar(requireContext(), BaseSnackbar.Content(message = getString(RCommon.string.mila_common_snackbar_label_generalerror), state = BaseSnackbar.State.BASIC)).show()
            }
            // unauthorized
            "401" -> {
                // The app restarts only after the session is cleared.
                lifecycleScope.launch {
                    session.clearSession()
                    activity?.restartApp()
                }
            }
            "400", "404", "408" -> {
                val content = ErrorDialog(
                    getString(RCommon.string.error_timeout_title),
                    getString(RCommon.string.error_timeout_message),
                    RCommon.mipmap.image_no_internet_connection,
                    getString(RCommon.string.action_try_again_label)
                )
                // The retry action first re-shows the form sections that a successful submit
                // hides. It then repeats the tagged action. A repeated submit re-reads and
                // re-validates the current field values. An empty tag repeats nothing.
                DialogFactory.show(currentActivity, error.code, errorDialog = content) {
                    viewBinding.let {
                        it.infoFaqLayout.show()
                        it.categoryField.show()

                        when (lastAction) {
                            "SUBMIT_CLICKED" -> {
                                onSubmitClicked()
                            }
                            "CATEGORY_CLICKED" -> {
                                viewModel.getCategoryList()
                            }
                            "SUBCATEGORY_CLICKED" -> {
                                selectedCategory?.let { category ->
                                    viewModel.getSubCategoryList(category.id)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Other codes show the server message. Only code 100 also opens the store listing
                // when the dialog action is taken.
                DialogFactory.show(currentActivity, error.code, errorDialog = ErrorDialog(message = error.message)) {
                    if (error.code == "100") {
                        activity?.openPlayStore("com.example.app")
                    }
                }
            }
        }
    }

    /**
     * Returns true if any field fails. When the activity is null no field is checked and the
     * result is false.
     */
    private fun hasInvalidFields(vararg editTexts: AbstractFieldView<*>): Boolean {
        var isError = false
        activity?.let {
            for (editText in editTexts) {
                // An empty field gets the not-filled message, and 0 means no error.
                var errorMessage = if (it.isEmpty(editText.text)) {
                    RCommon.string.mila_common_alert_msg_textfield_not_filled
                } else {
                    0
                }

                // Only the title and detail fields need at least 10 characters, and a failed
                // length check replaces the not-filled message. Example: the title "abc" is not
                // empty but is 3 long, so it gets the min-10 message.
                if ((editText == viewBinding.complaintTitleField || editText == viewBinding.detailField)
                    && !it.hasMinLength(editText.text, 10)) {
                    errorMessage = RCommon.string.mila_common_textfield_alert_min10
                }

                if (errorMessage > 0) {
                    editText.setErrorMessage(getString(errorMessage))
                }

                // Once set, the flag stays true for the remaining fields.
                if (!isError && errorMessage > 0) {
                    isError = true
                }
            }
        }

        return isError
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any loading dialog still showing as the fragment is destroyed. If the lazy
        // dialog was never used, this first creates it.
        loadingDialog.dismiss()
    }

}
