/*
 * Shows the screen that ends a transaction flow. It reads a payload, an inquiry and a finish type
 * from the fragment arguments, lists their items through an adapter, and passes the finish type to
 * the view model. It also observes header and button-label values from the view model and applies
 * them to the views. The finish button and the back press both close the host activity with
 * RESULT_OK.
 */
package module.feature.transaction.ui.finish

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ui.base.BaseFragment
import app.core.ui.extensions.observe
import app.feature.transaction.databinding.FragmentFinishBinding
import app.feature.transaction.di.injectFeature
import module.domain.transactions.domain.model.Inquiry
import module.domain.transactions.domain.model.Payload
import module.feature.transaction.ui.adapter.InfoListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FinishFragment : BaseFragment<FragmentFinishBinding>() {
    init {
        injectFeature()
    }

    private val viewModel: FinishViewModel by viewModel()

    private val adapter = InfoListAdapter()

    private val payload: Payload? by lazy {
        arguments?.getParcelable<Payload>("EXTRA_PAYLOAD")
    }

    private val inquiry: Inquiry? by lazy {
        arguments?.getParcelable<Inquiry>("EXTRA_DATA_INQUIRY")
    }

    /**
     * Because of the default 0, this is null only when there are no arguments, so a missing type
     * still reaches the view model as 0.
     */
    private val finishType: Int? by lazy {
        arguments?.getInt("EXTRA_FINISH_TYPE", 0)
    }

    override fun createBinding(container: ViewGroup) =
        FragmentFinishBinding.inflate(layoutInflater)

    override fun bindContent(binding: FragmentFinishBinding) {
        with(viewModel) {
            prepareData()
            setupList()
            binding.buttonFinish.setOnClickListener {
                finishActivityWithResult()
            }
            // Skipped entirely when the fragment has no arguments.
            finishType?.let {
                setHeaderImage(it)
                setHeaderBackground(it)
                setFinishButtonLabel(it)
            }
            this@FinishFragment.observe(
                headerResources to this@FinishFragment::setHeaderResources
            )
            this@FinishFragment.observe(
                finishButtonLabel to this@FinishFragment::setFinishButtonLabel
            )
        }
    }

    override fun shouldRetainBinding() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectFeature()
        registerBackCallback()
    }

    private fun registerBackCallback() {
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            finishActivityWithResult()
        }
    }

    private fun finishActivityWithResult() {
        // Does nothing once the fragment is detached from its activity.
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun setHeaderResources(resources: Pair<Int, Int>) {
        with(viewBinding) {
            headerView.setBackgroundResource(resources.first)
            headerImage.setImageResource(resources.second)
        }
    }

    private fun setFinishButtonLabel(@StringRes text: Int) {
        with(viewBinding) {
            buttonFinish.text = getString(text)
        }
    }

    private fun setupList() {
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FinishFragment.adapter
        }
        // If both arguments are present, the inquiry's list is passed to the adapter after the
        // payload's list.
        payload?.let {
            it.list?.also { list -> adapter.setItems(list) }
        }
        inquiry?.let { adapter.setItems(it.list) }
    }
}
