/*
 * Shows the screen that confirms a new PIN was created. Its button logs the success through the
 * injected analytics service, marks the host activity's result as OK and closes that activity. A
 * back-press callback that does nothing keeps the user on this screen, and each resume sets the
 * host toolbar title.
 */
package module.feature.verification.ui.successpin

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import module.auth.PasswordAnalytics
import app.base.ActionBaseFragment
import id.branero.mila.verification.R
import module.feature.verification.databinding.FragmentSuccessCreatePinBinding
import app.createpin.navigation.CreatePinNavigator
import org.koin.android.ext.android.inject

class SuccessCreatePinFragment : ActionBaseFragment<FragmentSuccessCreatePinBinding, CreatePinNavigator>() {
    private val pinService: PasswordAnalytics by inject()
    override fun inflateBinding(container: ViewGroup?): FragmentSuccessCreatePinBinding {
        return FragmentSuccessCreatePinBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentSuccessCreatePinBinding) {
        super.initializeView(binding)
        binding.startTrxButton.setOnClickListener {
            pinService.logCreatePinSuccess()

            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so back presses are swallowed only
        // while the fragment is at least started, and it is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // disable
            }
        })
    }

    /**
     * The title is set on every resume, so it is restored when the user returns to this screen.
     */
    override fun onResume() {
        super.onResume()
        requireToolbarController()
            .setToolbarTitle(getString(R.string.mila_verifications_pin_label_create))
    }
}
