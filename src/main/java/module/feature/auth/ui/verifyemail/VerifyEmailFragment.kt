/*
 * Collects an e-mail address for a user whose username arrives read-only, validates it through
 * VerifyEmailViewModel and, once the account checks out, moves on to the OTP screen.
 * initializeView wires the send button and four LiveData observers. E-mail errors update the field
 * and the hasEmailError flag, loading visibility toggles a blocking dialog, account errors open
 * code-specific dialogs, and a session result navigates onward. submitEmail reads hasEmailError,
 * so the account request is made only while the last reported e-mail error was zero or less.
 */
package module.feature.auth.ui.verifyemail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.ActivityNavigationFragment
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import app.errors3.ErrorDialog
import app.launcher.IntentLauncher
import auth.analytics.AuthAnalytics
import id.branero.mila.auth.R
import id.branero.mila.R as resCommon
import app.model.VerificationRequest
import module.feature.auth.databinding.FragmentVerifyEmailBinding
import module.feature.loading.BlockLoading
import app.resources3.ResponseMetadata
import module.libraries.widget.field.WidgetFieldFreeText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import verifyemail.VerifyEmailViewModel

class VerifyEmailFragment : ActivityNavigationFragment<FragmentVerifyEmailBinding>() {

    /**
     * Missing arguments give an empty session id and username rather than null.
     */
    private val sessionId: String by lazy {
        arguments?.getString("EXTRA_DATA_SESSION_ID") ?: ""
    }

    private val username: String by lazy {
        arguments?.getString("EXTRA_DATA_USERNAME") ?: ""
    }

    private val viewModel: VerifyEmailViewModel by viewModel()

    /**
     * Starts true, so no account validation runs until emailErrorLiveData has reported a value of
     * zero or less.
     */
    private var hasEmailError = true

    private val loadingDialog: BlockLoading? by lazy {
        BlockLoading.create(requireContext(), getString(resCommon.string.mila_common_blocking_loading_label))
    }
    /**
     * Despite its name, this is only used to log e-mail verification submit outcomes: true on
     * success, false on field or account errors.
     */
    private val loadingController: AuthAnalytics by inject()

    private fun handleEmailError(emailError: Int) {
        // A positive value is a string resource id to display; zero or a negative value clears the
        // field error.
        hasEmailError = emailError > 0
        showEmailFieldError(viewBinding.edittextEmail, emailError)
    }

    private fun submitEmail() {
        viewModel.validateEmail(viewBinding.edittextEmail.text)
        // The account is only validated once the e-mail field has passed validation
        if (!hasEmailError) viewModel.validateIdentityAccount(sessionId, viewBinding.edittextEmail.text)
    }

    private fun handleValidateData(request: VerificationRequest) {
        loadingController.logEmailVerificationSubmit(true)
        // Passes the session id and e-mail from the view model's request to the OTP screen, with
        // verify type VERIFY_EMAIL.
        findNavController().navigate(
            R.id.action_verifyEmailFragment_to_otpForgotFragment,
            bundleOf(
                "EXTRA_DATA_SESSION_ID" to request.sessionID,
                "EXTRA_DATA_EMAIL" to request.value,
                "EXTRA_DATA_VERIFY_TYPE" to "VERIFY_EMAIL"
            )
        )
    }

    private fun setLoading(loadingVisibility: Int) {
        // Any value other than View.VISIBLE, such as GONE or INVISIBLE, dismisses the dialog.
        if (loadingVisibility == View.VISIBLE) loadingDialog?.show()
        else loadingDialog?.dismiss()
    }

    private fun showAccountErrorDialog(message: String?) {
        val context = activity ?: return
        context.hideKeyboard()
        BlockingErrorFactory.show(
            activity = context,
            errorCode = message,
            blockingCallback = {
                findNavController().popBackStack(R.id.forgot_password_fragment, false)
            }
        )
    }

    private fun showErrorDialog(error: ResponseMetadata) {
        val context = activity ?: return
        loadingController.logEmailVerificationSubmit(false)
        // The error code chooses the dialog: SP003 gets a blocking dialog that leaves this screen,
        // SP002 a dialog keyed SP002-email carrying the server message, and every other code a
        // generic dialog keyed by the code itself.
        when (error.data) {
            "SP003" -> showAccountErrorDialog(error.data)
            "SP002" -> {
                DialogFactory.show(
                    activity = context,
                    code = "SP002-email",
                    errorDialog = ErrorDialog(message = error.message),
                    navigator = getNavigator(),
                    onAction = {},
                )
            }
            else -> {
                DialogFactory.show(
                    activity = context,
                    code = error.data,
                    navigator = getNavigator(),
                    onAction = {
                        if (error.data == "100") {
                            activity?.let { currentActivity ->
                                IntentLauncher.openAppStore(currentActivity, "com.example.app")
                            }
                        }
                    }
                )
            }
        }

    }

    private fun showEmailFieldError(fieldText: WidgetFieldFreeText, @StringRes stringId: Int) {
        if (stringId > 0) {
            loadingController.logEmailVerificationSubmit(false)
            fieldText.setErrorText(getString(stringId))
        } else {
            fieldText.clearError()
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentVerifyEmailBinding {
        return FragmentVerifyEmailBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentVerifyEmailBinding) {
        with(binding) {
            edittextUsername.setText(username)
            edittextUsername.isEnabled = false
        }

        binding.buttonSend.setOnClickListener { submitEmail() }

        observeWithCallback(viewModel.emailErrorLiveData to ::handleEmailError)
        observeWithCallback(viewModel.loadingVisibility to ::setLoading)
        observeWithCallback(viewModel.accountLiveData to ::showErrorDialog)
        observeWithCallback(viewModel.sessionLiveData to ::handleValidateData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed; back presses pop the navigation stack instead of using the
        // activity's default handling.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }
}
