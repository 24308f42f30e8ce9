/*
 * Shows the FAQs of one category, whose id and name come from the fragment arguments.
 * initializeView sets up the shimmer loader and the list, subscribes to the view model's loading,
 * error and FAQ streams, then asks the view model to load the category. The loading state switches
 * between the shimmer and the content container, and results replace the adapter's items. Errors
 * show either an inline retry state or a dialog. Tapping an FAQ opens its detail through the
 * action and logs the selection with the category name.
 */
package module.feature.faq.ui.listfaqbycategory

import app.faq.adapters.FaqAdapter
import app.analytics.faq.FaqAnalytics
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ActionBaseFragment
import app.bottomsheet.DialogFactory
import app.dialog.InfoDialog
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import id.branero.mila.R
import ui.extensions.openPlayStore
import app.faq.FaqData
import module.feature.faq.databinding.FragmentListFaqByCategoryBinding
import navigation.FaqNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import app.shimmer.ShimmerItemType
import app.analytics.ViewUtils
import pm.ListFaqByCategoryViewModel

class ListFaqByCategoryFragment : ActionBaseFragment<FragmentListFaqByCategoryBinding, FaqNavigator>() {

    private val tag = ListFaqByCategoryFragment::class.java.simpleName
    /**
     * Falls back to 0 when the fragment has no arguments, so loadFaq is then called with category
     * 0.
     */
    private val categoryId by lazy { arguments?.getInt(EXTRA_DATA_CATEGORY_ID) ?: 0 }
    private val categoryName by lazy { arguments?.getString(EXTRA_DATA_CATEGORY_NAME).orEmpty() }
    private val loadingDialog by lazy { context?.let { InfoDialog(it) } }
    private val viewModel by viewModel<ListFaqByCategoryViewModel>()
    /**
     * Used only for analytics logging; DialogFactory gets the base class's navigator through
     * getNavigator() instead.
     */
    private val navigator: FaqAnalytics by inject()

    private val adapter = FaqAdapter().apply {
        setItemClickListener {
            // The detail screen receives only the FAQ id under EXTRA_ID_FAQ, while the title goes
            // only to analytics.
            requireAction().openDetail(bundleOf(EXTRA_ID_FAQ to it.id))
            navigator.logCategoryListSelected(it.title, categoryName)
        }
    }

    override fun initializeView(binding: FragmentListFaqByCategoryBinding) {
        super.initializeView(binding)
        activity?.let { ViewUtils.trackScreen(it, tag) }
        initShimmerLayout()
        initRecyclerView()
        viewBinding.tvCategoryName.text = categoryName
        // Observers are attached before loadFaq, so the first loading, error and data emissions
        // reach views that are already configured.
        observeWithCallback(viewModel.loadingVisibility to ::handleLoading)
        observeWithCallback(viewModel.errorState to ::showErrorDialog)
        observeWithCallback(viewModel.faqs to ::handleFaqData)
        viewModel.loadFaq(categoryId)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    override fun inflateBinding(container: ViewGroup?): FragmentListFaqByCategoryBinding {
        return FragmentListFaqByCategoryBinding.inflate(layoutInflater)
    }

    // A state of 0 means the list is still loading
    private fun handleLoading(state: Int) {
        if (state == 0) {
            viewBinding.shimmerLoading.show()
            viewBinding.rootContainer.hide()
            viewBinding.contentState.hide()
            // Adds one DEFAULT placeholder row to the shimmer list while the content and any
            // earlier error state stay hidden.
            viewBinding.shimmerLoading.addLoadingItem(ShimmerItemType.DEFAULT, 1)
        } else {
            viewBinding.shimmerLoading.stopShimmer()
            viewBinding.shimmerLoading.hide()
            viewBinding.rootContainer.show()
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvListFaq.apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = this@ListFaqByCategoryFragment.adapter
        }
    }
    private fun initShimmerLayout() {
        viewBinding.shimmerLoading.setLayoutManager(
            LinearLayoutManager(requireContext())
        )
    }
    private fun showErrorDialog(error: ResponseMetadata) {
        activity?.let { activity ->
            when (error.data) {
                "400", "404", "408" -> {
                    // Codes 400, 404 and 408 replace the content with an inline state whose button
                    // hides it again and reloads the same categoryId.
                    viewBinding.contentState.show()
                    viewBinding.contentState.setTitle(getString(R.string.error_timeout_title))
                    viewBinding.contentState.setDescription(getString(R.string.error_timeout_message))
                    viewBinding.contentState.setImage(R.mipmap.image_no_internet_connection)
                    viewBinding.contentState.setActionButton(getString(R.string.action_try_again_label)) {
                        viewBinding.contentState.hide()
                        viewBinding.rootContainer.show()
                        viewModel.loadFaq(categoryId)
                    }
                    viewBinding.rootContainer.hide()
                }
                else -> {
                    // Any other code, such as 500, goes to a dialog, whose callback opens the
                    // store listing only when the code is 100.
                    DialogFactory.show(
                        activity,
                        error.data,
                        navigator = getNavigator()
                    ) {
                        if (error.data == "100") {
                            this@ListFaqByCategoryFragment.activity?.openPlayStore("org.example.wallet")
                        }
                    }
                }
            }
        }
    }

    private fun handleFaqData(data: FaqData) {
        // Each emission replaces the whole list rather than appending, so a retry shows only the
        // fresh results.
        adapter.replaceItems(data.list)
    }

    companion object {
        /**
         * Argument keys read by the lazy categoryName and categoryId fields.
         */
        private const val EXTRA_DATA_CATEGORY_NAME = "EXTRA_DATA_CATEGORY_NAME"
        private const val EXTRA_DATA_CATEGORY_ID = "EXTRA_DATA_CATEGORY_ID"
        private const val EXTRA_ID_FAQ = "EXTRA_ID_FAQ"
    }
}
