/*
 * Shows a dialog that tracks the install of one feature, whose id arrives as the "ARG_FEATURE_ID"
 * string argument. On first creation the id goes to InstallViewModel, which republishes
 * FeatureManager states through a LiveData. The view observes that LiveData and routes each state
 * to a handler that sets the status text and animates the progress bar and percent label. After
 * the installed state, the dialog shows 100% and closes itself half a second later.
 */
package dynamicfeature

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.features.FeatureManager
import id.branero.mila.R
import id.branero.mila.databinding.InstallFeatureDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstallProgressFragment : DialogFragment() {

    private val viewModel: InstallViewModel by viewModel()

    private lateinit var binding: InstallFeatureDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.MilaBottomSheetDialogTheme)

        // Loading starts only on a fresh creation; after a configuration change the Koin-scoped
        // view model is kept, so loadFeature runs once per dialog.
        when (savedInstanceState) {
            null -> {
                val f = arguments?.getString("ARG_FEATURE_ID")
                when {
                    // Without an id there is nothing to install, so the dialog closes at once.
                    f != null -> viewModel.loadFeature(f)
                    else -> dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and set only here; the handlers read it, which is safe because they
        // run only from the observer registered in onViewCreated.
        binding = InstallFeatureDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewLifecycleOwner stops delivery once the view is destroyed, and LiveData replays the
        // latest state to a new observer, so a recreated view restores its text and progress.
        viewModel.states.observe(viewLifecycleOwner, ::handleState)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun handleDownloadingState(state: FeatureManager.FeatureState.ProgressState) {
        binding.statusText.text = getString(R.string.install_dialog_step_downloading)

        animateProgress(state.progress)
    }

    private fun handleFailed(state: FeatureManager.FeatureState.ErrorState.ErrorCodeState) {
        binding.statusText.text = getString(
            R.string.install_dialog_failed,
            state.errorCode.toString()
        )
    }

    private fun handleInstalled(state: FeatureManager.FeatureState.InstalledState) {
        binding.statusText.text = getString(R.string.install_dialog_installed)
        // Forces a full bar whatever the last reported progress was.
        val progress = 100
        animateProgress(progress)

        /**
         * Give a small delay for the progress UI to update.
         */
        view?.postDelayed({
            // The 500 ms delay outlasts the 300 and 333 ms animations; if the view is already
            // gone, nothing is posted.
            dismiss()
        }, 500L)
    }

    private fun handleInstalling(state: FeatureManager.FeatureState.InstallingState) {
        binding.statusText.text = getString(R.string.install_dialog_installing)

        val progress = state.progress
        animateProgress(progress)
    }

    private fun handleUnknownState(state: FeatureManager.FeatureState.FailedState) {
    }

    private fun handleState(state: FeatureManager.FeatureState?) {
        if (state != null) {
            dialog?.setTitle(
                getString(
                    R.string.install_dialog_title,
                    state.featureInfo.name
                )
            )
        }

        // Null and UnknownErrorState change nothing, so the last shown text and progress stay.
        when (state) {
            is FeatureManager.FeatureState.FailedState -> handleUnknownState(state)
            is FeatureManager.FeatureState.ProgressState -> handleDownloadingState(state)
            is FeatureManager.FeatureState.InstallingState -> handleInstalling(state)
            is FeatureManager.FeatureState.InstalledState -> handleInstalled(state)
            is FeatureManager.FeatureState.ErrorState.ErrorCodeState -> handleFailed(state)
            is FeatureManager.FeatureState.ErrorState.UnknownErrorState, null -> {}
        }
    }

    private fun animateProgress(progress: Int) {
        // Both calls read loader.progress before the bar animator starts, so they share one start
        // value; e.g. bar at 40 and new value 70 makes the label count 40 to 70 over 300 ms and
        // the bar over 333 ms.
        binding.progressValueText.animateTextPercent(binding.loader.progress, progress, 300L)
        binding.loader.animateProgressBar(binding.loader.progress, progress, 333L)
    }
}
