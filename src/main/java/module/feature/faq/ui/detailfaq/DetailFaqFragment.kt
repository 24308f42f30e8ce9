/*
 * Shows one FAQ entry. Once the fragment is resumed, it observes loading state and detail data
 * from DetailFaqViewModel, then requests the entry whose id comes from the fragment arguments.
 * Loading updates switch between a shimmer placeholder and the content. Errors go to one of three
 * paths: a retryable state view, clearing the session, or a dialog. The "need more help" layout
 * navigates back to the start and logs the title and category currently on screen.
 */
package module.feature.faq.ui.detailfaq

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.faq.FaqAnalytics
import app.base.BaseErrorFragment
import app.bottomsheet.DialogFactory
import app.constants.ResponseCodes
import app.dialog.InfoDialog
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import kotlinx.coroutines.launch
import app.launcher.IntentLauncher
import app.faq.DetailFaqModel
import module.feature.faq.databinding.FragmentDetailFaqBinding
import navigation.FaqNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import auth.pref.AppSession
import app.shimmer.ShimmerItemType
import app.faq.detail.DetailFaqViewModel

class DetailFaqFragment :
    BaseErrorFragment<FragmentDetailFaqBinding, FaqNavigator, DetailFaqViewModel>() {

    override val viewModel: DetailFaqViewModel by viewModel()

    private val faqUseCase: AppSession by inject()

    private val loadingDialog: InfoDialog? by lazy { context?.let(::InfoDialog) }

    /**
     * Set false in onPause and true in onResume; setLoading ignores updates while it is false.
     */
    private var isResumed = true
    private val analytics: FaqAnalytics by inject()

    override fun inflateBinding(container: ViewGroup?) =
        FragmentDetailFaqBinding.inflate(layoutInflater)


    override fun initializeView(binding: FragmentDetailFaqBinding) {
        super.initializeView(binding)
        // The block runs when the lifecycle reaches RESUMED. Observers are registered before
        // loadDetailFaq is called, so the first loading and detail emissions have a receiver.
        lifecycleScope.launchWhenResumed {
            observeWithCallback(viewModel.loadingVisibility to ::setLoading)

            observeWithCallback(viewModel.detailFaq to ::handleDetailFaq)

            viewModel.loadDetailFaq(faqId)
        }
        setupClickListeners()
        setupRecyclerView()
    }

    private val faqId: Int by lazy {
        // Falls back to 0 when arguments are null, and getInt also returns 0 when the key is
        // missing.
        arguments?.getInt("EXTRA_ID_FAQ") ?: 0
    }

    private fun handleDetailFaq(detailFaqModel: DetailFaqModel) {
        val binding = viewBinding
        binding.titleText.text = detailFaqModel.title
        binding.categoryNameText.text = detailFaqModel.categoryName
        binding.detailFaqText.text = detailFaqModel.detail
    }

    private fun setupClickListeners() {
        viewBinding.needMoreHelpLayout.setOnClickListener { submitQuestion() }
    }

    private fun submitQuestion() {
        requireAction().navigateToStart()
        // Reads the text views rather than the model, so it logs whatever handleDetailFaq last
        // displayed; this is empty text if no detail has arrived yet.
        analytics.logNeedMoreHelpClicked(
            faqTitle = viewBinding.titleText.text.toString(),
            categoryName = viewBinding.categoryNameText.text.toString()
        )
    }

    private fun setLoading(state: Int) {
        val binding = viewBinding
        if (isResumed) {
            // State 0 shows the shimmer with one DEFAULT item and hides both content and error
            // state. Any other value, for example 1, stops and hides the shimmer and shows the
            // content. An update that arrives while paused is dropped, not deferred.
            if (state == 0) {
                binding.shimmerLoading.show()
                binding.rootContainer.hide()
                binding.contentState.hide()
                binding.shimmerLoading.addLoadingItem(ShimmerItemType.DEFAULT, 1)
            } else {
                binding.shimmerLoading.stopShimmer()
                binding.shimmerLoading.hide()
                binding.rootContainer.show()
            }
        }
    }

    private fun setupRecyclerView() {
        viewBinding.shimmerLoading.setLayoutManager(LinearLayoutManager(requireContext()))
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadingDialog is null when the context was null on its first access, and then nothing is
        // dismissed.
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        activity?.also { activity ->
            if (ResponseCodes.httpCodes.contains(error.data)) {
                val binding = viewBinding
                binding.rootContainer.hide()
                binding.contentState.show()
                handleErrorWithState(
                    error,
                    binding.contentState,
                    { _, _ ->
                        binding.contentState.hide()
                        binding.rootContainer.show()
                        viewModel.loadDetailFaq(faqId)
                    }
                )
            } else if (error.data == "401") {
                // clearSession runs in a launched coroutine, so the placeholder screen opens
                // without waiting for it to finish.
                lifecycleScope.launch {
                    faqUseCase.clearSession()
                }
                this@DetailFaqFragment.activity?.let { IntentLauncher.openPlaceholder(it) }
            } else {
                // Any other code goes to a dialog. Its callback opens the app store listing only
                // when the code is "100"; otherwise it does nothing.
                DialogFactory.show(
                    activity,
                    error.data,
                    navigator = getNavigationHost()
                ) {
                    if (error.data == "100") {
                        this@DetailFaqFragment.activity?.let { activity ->
                            IntentLauncher.openAppStore(activity, "id.branero.mila")
                        }
                    }
                }
            }
        }
    }

    companion object
}
