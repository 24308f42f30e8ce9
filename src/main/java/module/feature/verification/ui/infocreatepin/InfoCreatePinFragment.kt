/*
 * Shows the create-PIN info screen and drives a two-step flow through new instances of the
 * verification activity. A button tap records analytics, then launches the password check with
 * code 104. A successful check launches PIN creation with code 101 and passes on the returned
 * session id. A successful creation ends the host activity with RESULT_OK, and cancelling the
 * password check ends it immediately.
 */
package module.feature.verification.ui.infocreatepin

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.base.ActionBaseFragment
import app.createpin.navigation.CreatePinNavigator
import analytics.AnalyticStore
import analytics2.AnalyticAuthPinCreated
import module.auth.PasswordAnalytics
import module.feature.verification.databinding.FragmentInfoCreatePinBinding
import module.feature.verification.ui.VerificationActivity
import org.koin.android.ext.android.inject
import id.branero.mila.verification.R

class InfoCreatePinFragment : ActionBaseFragment<FragmentInfoCreatePinBinding, CreatePinNavigator>() {

    /**
     * This is the initializer for the lazy stateHolder. The store is created on the first button
     * tap, since that tap is the only place stateHolder is read.
     */
    private object PinStateInitializer : () -> AnalyticStore<AnalyticAuthPinCreated> {
        override fun invoke(): AnalyticStore<AnalyticAuthPinCreated> = AnalyticStore(AnalyticAuthPinCreated(), true)
    }

    private object PinTitleUpdater : (AnalyticAuthPinCreated) -> Unit {
        override fun invoke(state: AnalyticAuthPinCreated) = applyCreatePinTitle(state)

        private fun applyCreatePinTitle(state: AnalyticAuthPinCreated) {
            // Tags the analytics state with a fixed origin label for this entry path.
            state.eventOrigin = "Buat PIN"
        }
    }

    private val stateHolder by lazy(PinStateInitializer)

    private val tracker: PasswordAnalytics by inject()

    /**
     * The launcher is registered in a property initializer because activity-result launchers must
     * be registered before the fragment is created. The callback reads createPinLauncher, which is
     * declared below. This works because result callbacks run only after construction has
     * finished.
     */
    private var checkPasswordLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val destinationIndent = Intent(requireContext(), VerificationActivity::class.java)
            destinationIndent.putExtra("EXTRA_NAVIGATE_TO", 101)
            // The session id may be null if the password screen returns no data; it is forwarded
            // unchanged to PIN creation.
            val sessionId = it.data?.extras?.getString("SESSION_ID_EXTRAS")
            destinationIndent.putExtra("SESSION_ID_EXTRAS", sessionId)
            createPinLauncher.launch(destinationIndent)

        } else if (it.resultCode == Activity.RESULT_CANCELED) {
            activity?.finish()
        }
    }

    private var createPinLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result, such as backing out of PIN creation, leaves this info screen open.
        if (it.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentInfoCreatePinBinding {
        return FragmentInfoCreatePinBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        requireToolbarController().setToolbarTitle(getString(R.string.mila_verifications_pin_label_create))
    }

    override fun initializeView(binding: FragmentInfoCreatePinBinding) {
        super.initializeView(binding)

        binding.createButton.setOnClickListener {

            // click button to create pin
            tracker.logToCheckPassword(InfoCreatePinFragment::class.java.simpleName)
            stateHolder.update(PinTitleUpdater)

            val destinationIndent = Intent(activity, VerificationActivity::class.java)
            val extras = bundleOf("EXTRA_NAVIGATE_TO" to 104, "FOR_PIN_EXTRAS" to true)
            destinationIndent.putExtras(extras)
            checkPasswordLauncher.launch(destinationIndent)
        }
    }
}
