/*
 * Shows a transaction completion screen. It reads a payload, inquiry data and an integer finish
 * type from the fragment arguments, lists their info entries in a RecyclerView, and styles the
 * header and button from view model state. initializeView requests the remote balance, passes the
 * finish type to the view model, and then observes toolbarStyle and titleRes to apply the matching
 * resources. The finish button and system back both set RESULT_OK and finish the host activity,
 * but only the button records an analytics event.
 */
package module.feature.transactions.ui.finish

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.InquiryAnalytics
import app.base.ActivityNavigationFragment
import transaction.detail.ui.ItemAdapter
import ui.extensions.observeWithCallback
import module.domain.transactions.domain.model.Payload
import module.feature.transactions.databinding.FragmentFinishBinding
import module.libraries.common.model.KeyValueData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import transactionsdi.FeatureModules
import oq.FinishViewModel

class FinishFragment : ActivityNavigationFragment<FragmentFinishBinding>() {

    /**
     * loadModules runs at construction and again in onCreate, so both calls happen before the lazy
     * inject and viewModel delegates are first read.
     */
    init {
        FeatureModules.loadModules()
    }

    private val finishPresenter: InquiryAnalytics by inject()

    private val viewModel: FinishViewModel by viewModel()

    /**
     * Resolved lazily on first access, so the arguments must be set before then. It is null when
     * there are no arguments or the stored object is not a Payload.
     */
    private val payload by lazy {
        arguments?.let { args ->
            // API 33+ offers the type-safe getParcelable overload
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("EXTRA_PAYLOAD", Payload::class.java)
            } else {
                // Before API 33 the untyped getter is used, and the safe cast turns a value of
                // another type into null.
                args.getParcelable<Parcelable>("EXTRA_PAYLOAD") as? Payload
            }
        }
    }

    private val inquiryData by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("EXTRA_DATA_INQUIRY", KeyValueData::class.java)
            } else {
                args.getParcelable<Parcelable>("EXTRA_DATA_INQUIRY") as? KeyValueData
            }
        }
    }

    /**
     * Falls back to 0 when the key is absent, and is null only when the fragment has no arguments
     * at all.
     */
    private val finishType by lazy {
        arguments?.getInt("EXTRA_FINISH_TYPE", 0)
    }

    private val adapter = ItemAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FeatureModules.loadModules()
        registerBackCallback()
    }

    fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun inflateBinding(container: ViewGroup?): FragmentFinishBinding {
        return FragmentFinishBinding.inflate(layoutInflater)
    }


    override fun initializeView(binding: FragmentFinishBinding) {
        viewModel.getRemoteBalance()
        setupRecyclerView()

        with(binding) {
            buttonFinish.setOnClickListener {
                finishWithResult()
            }
        }

        // A null finish type skips both updates, so toolbarStyle and titleRes keep whatever the
        // view model already holds.
        finishType?.let {
            viewModel.updateToolbar(it)
            viewModel.updateTitle(it)
        }

        observeWithCallback(viewModel.toolbarStyle to ::setHeaderResources)

        observeWithCallback(viewModel.titleRes to ::setFinishButtonLabel)
    }

    private fun registerBackCallback() {
        // This fragment is the lifecycle owner, so back is intercepted only while the fragment is
        // started. It returns RESULT_OK like the button but skips the analytics call.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            activity?.run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun finishWithResult() {
        activity?.run {
            finishPresenter.trackInquiryConfirm()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setFinishButtonLabel(text: Int) {
        viewBinding.apply {
            buttonFinish.text = getString(text)
        }
    }

    /**
     * first is the header background drawable and second is the success icon.
     */
    private fun setHeaderResources(resources: Pair<Int, Int>) {
        viewBinding.apply {
            frameHeader.setBackgroundResource(resources.first)
            imageSuccessIcon.setImageResource(resources.second)
        }
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FinishFragment.adapter
        }

        // Both sources feed the same submitInfoList, and when both exist the inquiry list is
        // submitted after the payload's.
        payload?.info?.let { adapter.submitInfoList(it) }
        inquiryData?.let { adapter.submitInfoList(it.info) }
    }
}
