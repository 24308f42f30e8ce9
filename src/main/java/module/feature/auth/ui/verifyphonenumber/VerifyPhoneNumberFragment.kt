/*
 * Screen that shows a fixed username and takes a phone number, then hands the number to the view
 * model for checking. Submitting first validates the number's format, then runs the identity check
 * only when the last format result reported no error. The fragment observes four view model
 * outputs: error text id, loading visibility, failure metadata and a successful request. Success
 * logs the result and navigates on with the session id and number; failure logs it and opens a
 * dialog chosen by the error code. The `hasErrorMessage` field is the shared state linking format
 * validation to submission.
 */
package module.feature.auth.ui.verifyphonenumber

import auth.analytics.AuthAnalytics
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.ActivityNavigationFragment
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import app.errors3.ErrorDialog
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import id.branero.mila.auth.R
import id.branero.mila.R as resCommon
import app.flags.OptionFlag
import app.launcher.IntentLauncher
import app.model.VerificationRequest
import module.feature.auth.databinding.FragmentVerifyPhoneNumberBinding
import module.feature.loading.BlockLoading
import module.libraries.widget.field.WidgetFieldFreeText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import auth.verifyphone.viewmodel.VerifyPhoneNumberViewModel

class VerifyPhoneNumberFragment : ActivityNavigationFragment<FragmentVerifyPhoneNumberBinding>() {

    /**
     * Falls back to an empty string when the argument is missing, and that value is sent unchanged
     * as the session id.
     */
    private val sessionId by lazy { arguments?.getString("EXTRA_DATA_SESSION_ID") ?: "" }

    private val username by lazy { arguments?.getString("EXTRA_DATA_USERNAME") ?: "" }

    /**
     * Lazy so the blocker is built on first use, when `requireContext()` can succeed.
     */
    private val loadingBlocker by lazy {
        BlockLoading.create(
            requireContext(),
            getString(resCommon.string.mila_common_blocking_loading_label)
        )
    }

    private val dependency: AuthAnalytics by inject()

    private val viewModel by viewModel<VerifyPhoneNumberViewModel>()

    /**
     * Starts true, so the identity check cannot run until an error-message callback has reported
     * no error.
     */
    private var hasErrorMessage = true

    override fun inflateBinding(
        container: ViewGroup?
    ): FragmentVerifyPhoneNumberBinding {
        return FragmentVerifyPhoneNumberBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentVerifyPhoneNumberBinding) {
        // The username is display-only; only the number field accepts numeric input.
        binding.edittextUsername.setText(username)
        binding.edittextUsername.isEnabled = false
        binding.edittextMsisdn.isEnabled = true
        binding.edittextMsisdn.setInputType(OptionFlag.Number)
        binding.buttonSend.setOnClickListener { onSubmitClicked() }

        viewModel.apply {
            // Each pair binds a view model output to the handler below that consumes it.
            this@VerifyPhoneNumberFragment.observeWithCallback(errorMessage to ::handleErrorPhoneNumber)

            this@VerifyPhoneNumberFragment.observeWithCallback(loadingVisibility to ::setLoading)

            this@VerifyPhoneNumberFragment.observeWithCallback(result to ::showErrorDialog)

            this@VerifyPhoneNumberFragment.observeWithCallback(identityResult to ::handleValidateData)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it intercepts back presses only
        // while the fragment is active, and it pops this destination.
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }

    private fun onSubmitClicked() {
        with(viewBinding) {
            // validate phone number
            viewModel.validatePhoneNumber(edittextMsisdn.text)
            // validate identity account
            if (!hasErrorMessage) {
                viewModel.validateIdentityAccount(
                    sessionID = sessionId,
                    value = edittextMsisdn.text
                )
            }

        }
    }

    private fun handleErrorPhoneNumber(stringId: Int) {
        // A positive resource id means an error, so the flag becomes true; 0 or less clears it and
        // allows submission.
        hasErrorMessage = stringId > 0
        handleError(viewBinding.edittextMsisdn, stringId)
    }

    private fun setLoading(visibility: Int) {
        // 0 is `View.VISIBLE`, which shows the blocker; any other value, such as 8 (`GONE`),
        // dismisses it.
        if (visibility == 0) {
            loadingBlocker?.show()
        } else {
            loadingBlocker?.dismiss()
        }
    }

    /**
     * Success path: logs true, then passes the request's session id and value rather than
     * re-reading the field.
     */
    private fun handleValidateData(request: VerificationRequest) {
        dependency.logIdentificationVerificationSubmit(true)
        findNavController().navigate(
            R.id.action_verifyPhoneNumberFragment_to_otpForgotFragment,
            bundleOf(
                "EXTRA_DATA_SESSION_ID" to request.sessionID,
                "EXTRA_DATA_MSISDN" to request.value,
                "EXTRA_DATA_VERIFY_TYPE" to "VERIFY_MSISDN"
            )
        )
    }

    /**
     * Failure path: always logs false. SP003 gets a blocking error, and SP002 uses the fixed code
     * "SP002-phone" with the server message and an empty action. Any other code is passed through,
     * and only code "100" opens the store listing from the action.
     */
    private fun showErrorDialog(error: ResponseMetadata) {
        activity?.run {
            dependency.logIdentificationVerificationSubmit(false)
            when (error.data) {
                "SP003" -> {
                    showBlockingError(error.data)
                }
                "SP002" -> {
                    DialogFactory.show(
                        activity = this,
                        code = "SP002-phone",
                        errorDialog = ErrorDialog(message = error.message),
                        navigator = getNavigator(),
                        onAction = {

                        }
                    )
                }
                else -> {
                    DialogFactory.show(
                        activity = this,
                        code = error.data,
                        navigator = getNavigator(),
                        onAction = {
                            if (error.data == "100") this@VerifyPhoneNumberFragment.activity?.let {
                                IntentLauncher.openAppStore(
                                    it, "id.branero.mila"
                                )
                            }
                        }
                    )
                }
            }
        }

    }

    private fun showBlockingError(errorCode: String?) {
        activity?.run {
            // The keyboard is hidden before the blocking sheet appears; its action pops back to
            // `forgot_password_fragment` while keeping that destination on the stack.
            hideKeyboard()
            BlockingErrorFactory.show(
                activity = this,
                errorCode = errorCode
            ) { this@VerifyPhoneNumberFragment.findNavController().popBackStack(R.id.forgot_password_fragment, false) }
        }
    }

    /**
     * A positive id sets that string as the field error; anything else clears it.
     */
    private fun handleError(fieldView: WidgetFieldFreeText, stringId: Int) {
        when {
            stringId > 0 -> {
                fieldView.setErrorText(getString(stringId))
            }
            else -> fieldView.clearError()
        }
    }

}
