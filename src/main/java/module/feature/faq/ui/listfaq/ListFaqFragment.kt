/*
 * Main FAQ screen that shows categories and popular questions in two vertical lists, with a
 * shimmer placeholder while loading. On view initialization it sets up the shimmer and recyclers,
 * subscribes four view-model streams to handlers that switch between the shimmer, content and
 * error panels, then requests both lists. Tapping a category or a popular entry navigates through
 * the feature action with an id bundle and logs an analytics event. HTTP error codes show an
 * inline retry state; other codes go to a dialog.
 */
package module.feature.faq.ui.listfaq

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseErrorFragment
import app.bottomsheet.DialogFactory
import app.constants.ResponseCodes
import app.dialog.InfoDialog
import app.faq.CategoryModel
import app.analytics.faq.FaqAnalytics
import app.faq.FaqData.FaqModel
import app.faq.adapters.CategoryAdapter
import app.faq.adapters.FaqAdapter
import app.launcher.IntentLauncher
import app.resources3.ResponseMetadata
import app.shimmer.ShimmerItemType
import action.FeatureAction
import module.feature.faq.ListFaqViewModel
import module.feature.faq.databinding.FragmentListFaqBinding
import app.analytics.ViewUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show

class ListFaqFragment : BaseErrorFragment<FragmentListFaqBinding, FeatureAction, ListFaqViewModel>() {

    override val viewModel by viewModel<ListFaqViewModel>()

    private val analytics: FaqAnalytics by inject()

    private val tag: String = ListFaqFragment::class.java.simpleName

    /**
     * Resolved on first access, which here is onDestroy. It yields null if the fragment has no
     * context at that moment, and that null is kept.
     */
    private val loadingDialog by lazy { context?.let { InfoDialog(it) } }

    /**
     * requireAction is called inside the click lambda, so the action is resolved when a row is
     * tapped, not when the adapter is built.
     */
    private val categoryAdapter = CategoryAdapter().apply {
        setItemClickListener { item ->
            requireAction().navigateToCategory(bundleOf(
                    "EXTRA_DATA_CATEGORY_ID" to item.id,
                    "EXTRA_DATA_CATEGORY_NAME" to item.name
            ))

            analytics.logSupportCenterCategorySelected(item.name)
        }
    }

    private val popularAdapter = FaqAdapter().apply {
        setItemClickListener { item ->
            requireAction().navigateToFaqDetail(bundleOf("EXTRA_ID_FAQ" to item.id))

            // categoryId is passed as a string, so the event carries the id's text form.
            analytics.logSupportCenterPopularSelected(
                    item.title,
                    item.categoryId.toString()
            )
        }
    }

    /**
     * Driven by getLoading: true reveals the content, stops the shimmer and hides the error state.
     * False only hides the content and leaves the shimmer and error panels unchanged.
     */
    private fun handleDataVisibility(isVisible: Boolean) = with(viewBinding) {
        if (isVisible) {
            shimmerLoading.stopShimmer()
            shimmerLoading.hide()
            contentState.hide()
            rootContainer.show()
        } else {
            rootContainer.hide()
        }
    }

    /**
     * Keyed by a View visibility constant. VISIBLE shows the shimmer with one default placeholder
     * item and hides the other panels. Any other value, GONE or INVISIBLE, stops and hides the
     * shimmer.
     */
    private fun handleLoading(visibility: Int) = with(viewBinding) {
        if (visibility == View.VISIBLE) {
            shimmerLoading.show()
            rootContainer.hide()
            contentState.hide()

            shimmerLoading.addLoadingItem(ShimmerItemType.DEFAULT, 1)
        } else {
            shimmerLoading.stopShimmer()
            shimmerLoading.hide()
        }
    }

    /**
     * The adapter's items are replaced as a whole on each emission, so an empty list clears the
     * section.
     */
    private fun handleCategoryData(list: List<CategoryModel>) = categoryAdapter.replaceItems(list)

    private fun handlePopularData(list: List<FaqModel>) = popularAdapter.replaceItems(list)

    private fun setupRecyclers() = with(viewBinding) {
        rvListCategoryFaq.layoutManager = LinearLayoutManager(requireContext())
        rvListCategoryFaq.adapter = categoryAdapter

        rvListPopularFaq.layoutManager = LinearLayoutManager(requireContext())
        rvListPopularFaq.adapter = popularAdapter
    }

    private fun setupShimmer() = with(viewBinding) {
        shimmerLoading.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    override fun inflateBinding(container: ViewGroup?) = FragmentListFaqBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentListFaqBinding) {
        super.initializeView(binding)

        // Screen tracking runs only while attached to an activity and uses the class's simple name
        // as the tag.
        activity?.also { ViewUtils.trackScreen(it, tag) }

        setupShimmer()
        setupRecyclers()

        // Each pair links a view-model stream to the handler run on its emissions. They are
        // registered before the fetch calls below.
        with(viewModel) {
            observeWithCallback(getLoading() to ::handleDataVisibility)
            observeWithCallback(getCategoryData() to ::handleCategoryData)
            observeWithCallback(getPopularData() to ::handlePopularData)
            observeWithCallback(loadingVisibility to ::handleLoading)
        }

        viewModel.apply {
            fetchCategory()
            fetchPopular()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        loadingDialog?.dismiss()
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        activity?.also {
            when (error.data) {
                // HTTP errors show an inline empty state with a retry action
                in ResponseCodes.httpCodes -> with(viewBinding) {
                    shimmerLoading.stopShimmer()
                    shimmerLoading.hide()
                    rootContainer.hide()
                    contentState.show()
                    // The retry callback ignores its arguments, hides the error state and
                    // refetches both lists independently.
                    handleErrorWithState(error, contentState) { _, _ ->
                        contentState.hide()
                        viewModel.fetchCategory()
                        viewModel.fetchPopular()
                    }
                }
                else -> {
                    // For codes other than "100", the dialog's action does nothing further in this
                    // fragment.
                    DialogFactory.show(
                            it,
                            error.data,
                            navigator = getNavigationHost(),
                            onAction = {
                                // Error code "100" sends the user to the store listing
                                if (error.data == "100") {
                                    activity?.also { a -> IntentLauncher.openAppStore(a, "com.example.app") }
                                }
                            }
                    )
                }
            }
        }
    }

}
