package module.feature.faq.ui.formcomplaint

import app.analytics.faq.FaqAnalytics
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.ActionBaseFragment
import bottomsheet.SelectionBottomSheet
import content.DialogContent
import app.errors3.ErrorDialog
import extension.gone
import extension.observe
import extension.visible
import id.branero.mila.faq.R
import kotlinx.coroutines.launch
import launcher.navigateToLogin
import launcher.openPlayStore
import message.FieldMessage
import app.faq.CategoryModel
import app.faq.SubmitComplaintModel
import module.feature.faq.databinding.FragmentFormComplaintBinding
import module.libraries.common.Error
import module.libraries.common.widget.LoadingDialog
import module.libraries.widget.field.WidgetField
import navigation.FaqNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import selection.SelectionContent
import ui.list.SelectionItem2
import auth.pref.AppSession
import snackbar.AlertSnackbar
import validation.hasMinLength
import validation.isEmptyInput
import faq.formcomplaint.FormComplaintViewModel
import id.branero.mila.R as RCommon

class FormComplaintFragment: ActionBaseFragment<FragmentFormComplaintBinding, FaqNavigator>() {

    companion object {
    }

    private lateinit var subCategorySelectionSheet: SelectionBottomSheet
    private lateinit var categorySelectionSheet: SelectionBottomSheet
    private var previousCategory: CategoryModel? = null
    private var selectedCategory: CategoryModel? = null
    private var selectedSubCategory: CategoryModel? = null

    private val loadingDialog by lazy {
        LoadingDialog.create(requireContext())
    }

    private val viewModel: FormComplaintViewModel by viewModel()

    private var categories: List<CategoryModel> = listOf()

    private var subCategories: List<CategoryModel> = listOf()

    private val session: AppSession by inject()

    // last user action, repeated when the user retries after a connection error
    private var lastAction: String = ""

    private val analytics: FaqAnalytics by inject()

    private fun handleSubmissionComplaintResult(model: SubmitComplaintModel) {
        // On success the form and info are hidden and only the success state stays visible.
        viewBinding.let {
            it.clInfoFaq.gone()
            it.clForm.gone()
            it.contentStateSubmitSuccess.container.visible()
            it.contentStateSubmitSuccess.btnDone.setOnClickListener {
                navigator.navigateBack()
            }

            // A missing category or subcategory is sent as the text "null".
            analytics.trackSubmitComplaint(selectedCategory?.name.toString(), selectedSubCategory?.name.toString())
        }
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    @Suppress("UNUSED_PARAMETER")
    override fun createViewBinding(container: ViewGroup?): FragmentFormComplaintBinding {
        return FragmentFormComplaintBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentFormComplaintBinding) {
        super.initializeView(binding)

        setupSubmitButton()

        viewModel.let {
            observe(it.loading to ::setLoading)
            observe(it.error to ::showErrorSnackbar)
            observe(it.submitResult to ::handleSubmissionComplaintResult)
            // A fetch result opens its selection sheet directly, so a fetch started from a menu
            // click shows the sheet when the data arrives.
            observe(it.categories to ::onCategoryFormClicked)
            observe(it.subCategories to ::onSubCategoryFormClicked)
        }

        viewBinding.let {
            it.etDetailKendala.apply {
                // The detail is capped at 300 characters and the title at 50.
                setMaxLength(300)
                setMessage(FieldMessage(
                    getString(RCommon.string.mila_common_alert_msg_textfield_not_filled),
                    getString(R.string.mila_faq_form_msg_complaintdetail)
                ))
            }
            it.etComplaintTitle.apply {
                setMaxLength(50)
                setLines(1)
            }

            it.etCategory.setMenuListener {
                lastAction = "CATEGORY_CLICKED"

                // Saved before the category sheet opens, so the subcategory menu can tell whether
                // the category changed.
                previousCategory = selectedCategory
                // Fetches only while nothing is cached; after that, the cached list opens the
                // sheet without a request.
                if (categories.isNullOrEmpty()) {
                    viewModel.fetchCategories()
                }
                else {
                    onCategoryFormClicked(categories)
                }
            }

            it.etSubcategory.setMenuListener {
                lastAction = "SUBCATEGORY_CLICKED"

                if (subCategories.isNullOrEmpty()) {
                    // With no category chosen, a click does nothing.
                    selectedCategory?.let { category ->
                        viewModel.fetchSubCategories(category.id)
                    }
                }
                else {
                    onSubCategoryFormClicked(subCategories)
                }
            }

            // report description followed by the e-mail in bold
            it.tvReportDesc.text = SpannableStringBuilder().append("${getString(R.string.mila_faq_form_desc_report)} ")
                .append(getString(R.string.mila_faq_form_desc_report_email),
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun setupSubmitButton() {
        viewBinding.btnSubmit.setOnClickListener {
            onSubmitClicked()
        }
    }

    private fun onSubmitClicked() {
        viewBinding.let {
            lastAction = "SUBMIT_CLICKED"

            val title = it.etComplaintTitle.getText()
            val description = it.etDetailKendala.getText()

            val categoryId = selectedCategory?.id
            val subCategoryId = selectedSubCategory?.id

            // Every field is validated first. Submission also needs both ids; without them the
            // click does nothing.
            if (hasInvalidFields(it.etComplaintTitle, it.etDetailKendala, it.etCategory, it.etSubcategory)) {
                return
            }
            else if (categoryId != null && subCategoryId != null) {
                viewModel.submitComplaint(categoryId, subCategoryId, title, description)
            }
        }
    }

    private fun onCategoryFormClicked(categoryWrapper: List<CategoryModel>) {
        categories = categoryWrapper

        val model = mutableListOf<SelectionItem2<SelectionContent>>()
        for (category in categoryWrapper) {
            if (category.name == selectedCategory?.name) {
                model.add(SelectionItem2(SelectionContent.Text(category.name), true))
            }
            else {
                model.add(SelectionItem2(SelectionContent.Text(category.name)))
            }
        }

        // Built only once. Later calls reshow this sheet with the items and the captured model
        // from the first call, so a newer list passed in here does not reach it.
        if (!::categorySelectionSheet.isInitialized) {
            categorySelectionSheet = SelectionBottomSheet.newInstance(
                    getString(R.string.mila_faq_form_bottomsheet_label_appbar_category),
                    model.subList(0, model.size),
                    getString(R.string.mila_faq_form_bottomsheet_hint_appbar_category),
            ) { title ->
                viewBinding.etCategory.setText(title)
                // The subcategory field becomes usable only after a category is picked.
                viewBinding.etSubcategory.setEnabled(true)

                for (itemModel in model) {
                    if ((itemModel.content as SelectionContent.Text).text == title) {
                        itemModel.isSelected = true
                    }
                }

                // single throws unless exactly one category has the picked name, so names in the
                // list must be unique.
                selectedCategory = categories.single {
                    it.name == title
                }

                // A new category invalidates the old subcategory. Emptying the cached list makes
                // the next subcategory click fetch again for the new category.
                viewBinding.etSubcategory.clearText()
                selectedSubCategory = null

                subCategories = listOf()
            }
        }

        // Prevents showing a sheet that is already on screen after repeated clicks or emissions.
        if (!categorySelectionSheet.isAdded) {
            categorySelectionSheet.show(childFragmentManager, "TAG_CATEGORY_DIALOG")
        }
    }

    private fun onSubCategoryFormClicked(subCategoryWrapper: List<CategoryModel>) {
        subCategories = subCategoryWrapper

        val model = mutableListOf<SelectionItem2<SelectionContent>>()
        for (category in subCategoryWrapper) {
            if (category.name == selectedSubCategory?.name) {
                model.add(SelectionItem2(SelectionContent.Text(category.name), true))
            }
            else {
                model.add(SelectionItem2(SelectionContent.Text(category.name)))
            }
        }

        // Rebuilt when no sheet exists yet or the category differs from the one held when the
        // category menu was last opened; otherwise the earlier sheet is reshown with its earlier
        // item list. The check uses CategoryModel's equality.
        if (!::subCategorySelectionSheet.isInitialized || previousCategory != selectedCategory) {
            subCategorySelectionSheet = SelectionBottomSheet.newInstance(
                    getString(R.string.mila_faq_form_lbottomsheet_label_appbar_subcategory),
                    model.subList(0, model.size),
                    getString(R.string.mila_faq_form_bottomsheet_hint_appbar_category)) { name ->
                viewBinding.etSubcategory.setText(name)

                for (itemModel in model) {
                    if ((itemModel.content as SelectionContent.Text).text == name) {
                        itemModel.isSelected = true
                    }
                }

                // As with categories, subcategory names must be unique or single throws.
                selectedSubCategory = subCategories.single {
                    it.name == name
                }
            }
        }

        if (!subCategorySelectionSheet.isAdded) {
            subCategorySelectionSheet.show(childFragmentManager, "TAG_SUBCATEGORY_DIALOG")
        }
    }

    private fun setLoading(status: Int) {
        when (status) {
            // Only status 0 shows the dialog; any other value dismisses it.
            0 -> {
                loadingDialog.show(getString(R.string.mila_faq_label_loading))
            }
            else -> {
                loadingDialog.dismiss()
            }
        }
    }

    private fun showErrorSnackbar(error: Error) {
        // A detached fragment cannot show dialogs, so the error is dropped.
        val currentActivity = activity ?: return

        when (error.code) {
            "PY2003" -> {
                AlertSnackbar(requireContext(), getString(RCommon.string.mila_common_snackbar_label_generalerror)).show()
            }
            // unauthorized
            "401" -> {
                // launch returns at once, so navigation to login may happen before the session is
                // cleared.
                lifecycleScope.launch {
                    session.clear()
                }
                activity?.navigateToLogin()
            }
            "400", "404", "408" -> {
                val content = DialogContent(
                    getString(RCommon.string.error_timeout_title),
                    getString(RCommon.string.error_timeout_message),
                    RCommon.mipmap.image_no_internet_connection,
                    getString(RCommon.string.action_try_again_label)
                )
                // On retry the form is shown again and the action stored in lastAction is
                // repeated.
                ErrorDialog.show(
                    currentActivity,
                    lastAction,
                    content = content,
                    isOpenApp = isOpenApp()
                ) {
                    viewBinding.let {
                        it.clInfoFaq.visible()
                        it.clForm.visible()

                        when (lastAction) {
                            "SUBMIT_CLICKED" -> {
                                onSubmitClicked()
                            }
                            "CATEGORY_CLICKED" -> {
                                viewModel.fetchCategories()
                            }
                            "SUBCATEGORY_CLICKED" -> {
                                selectedCategory?.let { category ->
                                    viewModel.fetchSubCategories(category.id)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                ErrorDialog.show(currentActivity, error.code, msg = error.message, isOpenApp = isOpenApp()) {
                    if (error.code == "100") {
                        // Code 100 sends the user to the store listing when the dialog action is
                        // taken.
                        activity?.openPlayStore("com.example.app")
                    }
                }
            }
        }
    }

    private fun hasInvalidFields(vararg editTexts: WidgetField<*>): Boolean {
        var isError = false
        // With no activity, nothing is checked and the result is false.
        activity?.let {
            for (editText in editTexts) {
                // Zero means no error. A too-short title or detail replaces the empty-field
                // message, since the min-length check runs second.
                var errorMessage = if (it.isEmptyInput(editText.getText())) {
                    RCommon.string.mila_common_alert_msg_textfield_not_filled
                } else {
                    0
                }

                if ((editText == viewBinding.etComplaintTitle || editText == viewBinding.etDetailKendala)
                    && !it.hasMinLength(editText.getText(), 10)) {
                    errorMessage = RCommon.string.mila_common_textfield_alert_min10
                }

                if (errorMessage > 0) {
                    editText.showError(getString(errorMessage))
                }

                // Every field is still checked, so all errors show at once and not only the first.
                if (!isError && errorMessage > 0) {
                    isError = true
                }
            }
        }

        return isError
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
    }

}
