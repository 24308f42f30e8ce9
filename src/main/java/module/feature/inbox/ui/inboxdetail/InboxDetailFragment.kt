/*
 * Shows one inbox message, fetched by the id passed in the fragment arguments, and can open its
 * link in a web screen. initializeView registers observers for the loading state and the loaded
 * message, then starts the fetch. setInbox fills the views and stores the model that the action
 * button later reads. Selected error codes replace the content with an error state whose retry
 * fetches again, while other codes go to the base class. Analytics events are sent when a message
 * is shown, unless it was opened from the list, and when the action is tapped.
 */
package module.feature.inbox.ui.inboxdetail

import inbox.analytics.InboxAnalytics
import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import app.base.BaseErrorFragment
import app.ui.paging.setSafeOnClickListener
import app.date.DateUtils
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import app.textformat.DateFormatter
import app.textformat.HtmlFormatter
import id.branero.mila.R
import app.image.GlideImageLoader
import app.image.ImageLoader
import inbox.InboxCategory
import inbox.InboxLinkType
import inbox.InboxListNavigator
import inbox.InboxType
import app.shimmer.ShimmerItemType
import app.inbox.InboxDetailModel
import module.feature.inbox.databinding.FragmentInboxDetailBinding
import module.feature.web.ui.web.WebActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import app.analytics.ViewUtils
import app.inboxdetail.InboxDetailViewModel

class InboxDetailFragment : BaseErrorFragment<FragmentInboxDetailBinding, InboxListNavigator, InboxDetailViewModel>() {
    /**
     * Set by setInbox. openInboxUrl reads it, so a message must have been delivered before the
     * action button is used.
     */
    private lateinit var inbox: InboxDetailModel
    private val tag: String = InboxDetailFragment::class.java.simpleName
    override val viewModel: InboxDetailViewModel by viewModel()
    private val imageLoader: ImageLoader = GlideImageLoader()
    /**
     * Falls back to an empty string when the arguments or the key are missing. The same value is
     * used for the first fetch and for every retry.
     */
    private val deeplinkId by lazy {
        arguments?.getString("EXTRA_DATA_ID_DEEPLINK") ?: ""
    }
    /**
     * Sent with both analytics events. It is also compared with InboxType.LIST_INBOX.name to
     * decide whether item-click tracking runs.
     */
    private val entryPoint by lazy {
        arguments?.getString("ENTRY_POINT") ?: ""
    }
    private val analytics: InboxAnalytics by inject()

    override fun inflateBinding(container: ViewGroup?): FragmentInboxDetailBinding {
        return FragmentInboxDetailBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentInboxDetailBinding) {
        super.initializeView(binding)
        activity?.let { act -> ViewUtils.trackScreen(act, tag) }
        observeWithCallback(viewModel.loadingVisibility to ::handleLoading)
        observeWithCallback(viewModel.inbox to ::setInbox)
        viewModel.fetchInboxById(deeplinkId)
        binding.btnAction.setSafeOnClickListener { openInboxUrl() }
    }

    override fun handleGeneralError(responseMetadata: ResponseMetadata) {
        // Only these codes show the in-page error state with retry. Any other code falls through
        // to the base class handling.
        when (responseMetadata.code) {
            "99", "400", "404", "408", "0333" -> handleError(responseMetadata)
            else -> super.handleGeneralError(responseMetadata)
        }
    }

    private fun handleError(responseMetadata: ResponseMetadata) {
        val binding = viewBinding
        binding.state.show()
        binding.contentContainer.hide()
        // The retry callback ignores both of its arguments and reruns the same fetch.
        handleErrorWithState(responseMetadata, viewBinding.state) { _, _ ->
            retryLoad()
        }
    }

    private fun retryLoad() {
        // The content stays hidden after this until handleLoading or setInbox shows it again.
        viewBinding.state.hide()
        viewModel.fetchInboxById(deeplinkId)
    }

    /**
     * A value of 0 hides the content and adds three default shimmer items. Any other value stops
     * the shimmer and shows the content.
     */
    private fun handleLoading(isLoading: Int) {
        viewBinding.let {
            when (isLoading) {
                0 -> {
                    it.contentContainer.hide()
                    it.contentState.addLoadingItem(ShimmerItemType.DEFAULT, 3)
                }
                else -> {
                    it.contentState.stopShimmer()
                    it.contentContainer.show()
                }
            }
        }
    }

    private fun openInboxUrl() {
        // The event is recorded before the URL lookup, so it is sent even when no link exists.
        analytics.trackCtaClick(entryPoint, inbox.type.label, InboxLinkType.nameFromCode(inbox.templateId))
        // Uses the first details entry keyed "url". When there is none, an empty string is passed
        // on, which shows the toast.
        val url = inbox.details.firstOrNull { it.key == KEY_URL }?.value
        openWebUrl(url ?: "")
    }

    private fun openWebUrl(url: String) {
        if (url.isNotEmpty()) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtras(bundleOf(EXTRA_URL to url, EXTRA_IS_GENERATE_WEB_URL to true))
            startActivity(intent)
        } else {
            Toast.makeText(context, "Tautan tidak tersedia", Toast.LENGTH_SHORT).show()
        }
    }

    private fun trackInboxDetail(inbox: InboxDetailModel) {
        // With the entry point "LIST_INBOX", no event is sent. Any other value, including the
        // empty default, sends one.
        if (entryPoint != InboxType.LIST_INBOX.name) {
            analytics.trackItemClick(entryPoint, inbox.type.label, InboxLinkType.nameFromCode(inbox.templateId))
        }
    }

    private fun setInbox(inbox: InboxDetailModel) {
        viewBinding.let {
            it.state.hide()
            it.contentContainer.show()
            this.inbox = inbox
            trackInboxDetail(inbox)
            requireToolbarController().setToolbarTitle(inbox.type.label)

            val publishedDate = DateFormatter.formatChatTime(inbox.createdDate)
            it.txtPublishedDate.text = publishedDate
            it.txtTitle.text = inbox.title
            it.txtDescription.text = HtmlFormatter.toSpanned(inbox.description)
            it.txtBody.text = HtmlFormatter.toSpanned(inbox.body)
            // Visibility depends on the callToAction field, but the label comes from the details
            // list further below.
            if (inbox.callToAction.isNotEmpty()) {
                it.btnAction.show()
            } else {
                it.btnAction.hide()
            }
            // Update periode for promo
            if (inbox.type.id == InboxCategory.PROMO.code) {
                it.txtPublishedDate.hide()
                it.constPeriodeContainer.show()
                val startDate = DateUtils.formatDate(inbox.startDate)
                val endDate = DateUtils.formatDate(inbox.endDate)
                it.txtPeriodeDate.text = "$startDate - $endDate"
            } else {
                it.txtPublishedDate.show()
                it.constPeriodeContainer.hide()
            }

            // If details has no "callToAction" entry, the label becomes empty. If details is
            // empty, the previous label is left unchanged.
            if (inbox.details.isNotEmpty()) {
                val cta = inbox.details.firstOrNull { it.key == "callToAction" }
                it.btnAction.text = cta?.value ?: ""
            }
            // The banner is loaded only while an activity is attached, as a circle crop with a
            // placeholder color.
            activity?.let { act ->
                imageLoader.loadCircleCropWithPlaceHolder(it.imgBanner, inbox.imageUrl, act, R.color.white_40)
            }
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_IS_GENERATE_WEB_URL = "EXTRA_IS_GENERATE_WEB_URL"
    }
}
