/*
 * Shows the re-create-PIN info screen inside the verification graph. Unlike the create-PIN path,
 * its button navigates to the password check within the same activity and passes FOR_PIN_EXTRAS.
 * It then records analytics with a different origin label. The close button ends the host activity
 * with RESULT_CANCELED.
 */
package module.feature.verification.ui.inforecreate

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import analytics.AnalyticStore
import analytics2.AnalyticAuthPinCreated
import app.base.ActionBaseFragment
import app.createpin.navigation.CreatePinNavigator
import module.auth.PasswordAnalytics
import module.feature.verification.databinding.FragmentInfoRecreatePinBinding
import org.koin.android.ext.android.inject
import id.branero.mila.verification.R

class InfoReCreatePinFragment : ActionBaseFragment<FragmentInfoRecreatePinBinding, CreatePinNavigator>() {

    private object ReCreatePinStateInitializer : () -> AnalyticStore<AnalyticAuthPinCreated> {
        override fun invoke(): AnalyticStore<AnalyticAuthPinCreated> = AnalyticStore(AnalyticAuthPinCreated(), true)
    }

    private object ReCreatePinTitleUpdater : (AnalyticAuthPinCreated) -> Unit {
        override fun invoke(state: AnalyticAuthPinCreated) = applyWrongPinTitle(state)

        private fun applyWrongPinTitle(state: AnalyticAuthPinCreated) {
            state.eventOrigin = "Wrong PIN 3x"
        }
    }

    /**
     * The analytics store is built on the first tap by the initializer object above.
     */
    private val stateHolder by lazy(ReCreatePinStateInitializer)

    private val tracker: PasswordAnalytics by inject()

    override fun inflateBinding(container: ViewGroup?): FragmentInfoRecreatePinBinding {
        return FragmentInfoRecreatePinBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Uses the same title resource as the create-PIN info screen.
        requireToolbarController().setToolbarTitle(getString(R.string.mila_verifications_pin_label_create))
    }

    override fun initializeView(binding: FragmentInfoRecreatePinBinding) {
        super.initializeView(binding)

        binding.createButton.setOnClickListener {

            // click button to create pin
            requireAction().navigateToCheckPassword(
                Bundle().apply {
                    putBoolean("FOR_PIN_EXTRAS", true)
                }
            )
            tracker.logToCheckPassword(InfoReCreatePinFragment::class.java.simpleName)
            stateHolder.update(ReCreatePinTitleUpdater)
        }

        binding.closeButton.setOnClickListener {
            // This finishes the whole host activity, not just this screen, and reports
            // cancellation to whatever started it.
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        }

    }
}
