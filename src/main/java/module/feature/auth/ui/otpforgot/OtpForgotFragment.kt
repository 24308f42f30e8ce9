/*
 * Shows the password-reset screen where the user asks for a one-time code, with email or phone
 * wording picked from the verify-type argument. Tapping the action button asks the view model to
 * send a code for the session. Successful data then opens the code-input screen, and error
 * metadata goes to the error dialog. System back and the call-us button both lead to dialogs, and
 * leaving returns to forgot_password_fragment. The last code count is kept so that error logging
 * can report it.
 */
package module.feature.auth.ui.otpforgot

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import auth.analytics.AuthAnalytics
import app.base.ActivityNavigationFragment
import app.blocking.BlockingModel
import app.ui.base.ResultCallback
import app.confirmation.ValidationDialog
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import app.events.DialogEvent
import app.events.EventChannel
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import id.branero.mila.auth.R
import id.branero.mila.R as MilaR
import app.otp.InputOtpFragment
import app.launcher.IntentLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.ForgotOtpData
import module.feature.auth.databinding.FragmentOtpForgotBinding
import app.resources3.ResponseMetadata
import app.fragment.FragmentTransactionBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import otpforgot.OtpForgotViewModel

class OtpForgotFragment : ActivityNavigationFragment<FragmentOtpForgotBinding>() {

    companion object

    /**
     * Arguments are read on first use and become empty when the bundle or key is missing, so the
     * comparisons and format calls below never see null.
     */
    private val sessionId by lazy { arguments?.getString("EXTRA_DATA_SESSION_ID").orEmpty() }
    private val msisdn by lazy { arguments?.getString("EXTRA_DATA_MSISDN").orEmpty() }
    private val email by lazy { arguments?.getString("EXTRA_DATA_EMAIL").orEmpty() }
    /**
     * Only the exact value "VERIFY_EMAIL" selects the email title, text and image; any other
     * value, including empty, gets the phone version.
     */
    private val verifyType by lazy { arguments?.getString("EXTRA_DATA_VERIFY_TYPE").orEmpty() }

    private val dialogManager by inject<EventChannel>()
    /**
     * Built lazily because requireActivity only works once the fragment is attached.
     */
    private val loadingDialog by lazy { FragmentTransactionBuilder(requireActivity()) }
    private val viewModel: OtpForgotViewModel by viewModel()
    private val analytics by inject<AuthAnalytics>()

    /**
     * Count of codes sent, set by handleOtp; it stays 0 until the first successful send, so errors
     * before that log 0.
     */
    private var otpStatus = 0

    override fun inflateBinding(container: ViewGroup?): FragmentOtpForgotBinding {
        return FragmentOtpForgotBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle and enabled from the start, so system back always
        // shows the exit confirmation instead of leaving directly.
        activity?.onBackPressedDispatcher?.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                confirmClose()
            }
        })
    }

    override fun initializeView(binding: FragmentOtpForgotBinding) {
        with(binding.contentState) {
            setTitle(
                getString(
                    if (verifyType == "VERIFY_EMAIL") R.string.mila_auth_verifyemail_label_state_title
                    else R.string.mila_auth_verifyphone_label_appbar
                )
            )
            // The email or phone number fills the placeholder in the chosen string resource.
            setDescription((
                    if (verifyType == "VERIFY_EMAIL") getString(R.string.mila_auth_verifyemail_label_state_description, email)
                    else getString(R.string.mila_auth_verifyphone_label_otp, msisdn)
                    ))
            setImage(
                if (verifyType == "VERIFY_EMAIL") MilaR.mipmap.il_medium_inline_new_pass_sent
                else R.mipmap.il_large_send_otp
            )
            // Each tap sends again for the same session id; the outcome arrives only through the
            // two observers below.
            setActionButton(getString(R.string.mila_auth_verifyphone_action_sendotp)) {
                viewModel.sendOtp(sessionId)
            }
        }

        binding.btCallUs.setOnClickListener {
            requestResend()
        }
        with(viewModel) {
            // Error metadata from sendOtpLiveData goes to showErrorDialog, and successful
            // ForgotOtpData from uiStateLiveData goes to handleOtp.
            observeWithCallback(sendOtpLiveData to ::showErrorDialog)
            observeWithCallback(uiStateLiveData to ::handleOtp)
        }
    }

    private fun handleOtp(data: ForgotOtpData) {
        val inputOtpFragment = InputOtpFragment.newInstance(
            msisdn = msisdn,
            email = email,
            countOtp = data.countOtp,
            isFromForgot = true,
            sessionId = sessionId,
            verifyType = verifyType,
        )
        // Stored before logging so that any later error dialog logs this same count.
        otpStatus = data.countOtp
        analytics.logOtpForgotPasswordRequested(data.countOtp)
        loadingDialog.withFeature(inputOtpFragment, callback = {
            // The result of the OTP page is not used here.
            object : ResultCallback<CharArray> {
                override fun onResult(result: CharArray) {
                }
            }
        })
    }

    private fun confirmClose() {
        val dialog =
            ValidationDialog.show(
                requireContext(),
                getString(R.string.mila_auth_minibottomsheet_label_exitreset),
                getString(R.string.mila_auth_minibottomsheet_desc_exitreset),
                MilaR.mipmap.il_general_caution
            ).setSecondaryAction(
                getString(R.string.mila_auth_minibottomsheet_action_exitreset_cont)
            ) {
                // The launch queues the dismiss event on the main dispatcher, so the back-stack
                // pop below runs before the event is sent.
                lifecycleScope.launch(Dispatchers.Main) {
                    dialogManager.sendEvent(DialogEvent.DISMISS_DIALOG)
                }
                // With inclusive false, forgot_password_fragment stays on the stack and becomes
                // the visible screen.
                findNavController().popBackStack(
                    R.id.forgot_password_fragment,
                    false
                )
            }.setPrimaryAction(
                getString(R.string.mila_auth_minibottomsheet_action_exitreset_cancel)) as ValidationDialog
        dialog.show()

    }

    // Resending is routed to the help dialog of error code 100003.
    private fun requestResend() {
        showErrorDialog(ResponseMetadata("100003", "", "100003"))

    }

    /**
     * The keyboard is hidden before the blocking dialog appears; the dialog's action pops back to
     * forgot_password_fragment.
     */
    private fun showActionErrorDialog(code: String? = null, action: BlockingModel? = null) {
        activity?.let {
            it.hideKeyboard()
            BlockingErrorFactory.show(
                it,
                code,
                action
            ) {
                findNavController().popBackStack(
                    R.id.forgot_password_fragment,
                    false
                )
            }
        }
    }

    private fun showErrorDialog(error: ResponseMetadata) {
        // With no attached activity, no dialog is shown and nothing is logged.
        activity?.let {
            // These two codes are shown as the SP008 blocking dialog, which leads back to the
            // reset start; every other code goes to DialogFactory.
            if (error.data == "SP003" || error.data == "1906") {
                showActionErrorDialog("SP008")
            } else {
                DialogFactory.show(
                    activity = it,
                    code = error.data,
                    navigator = getNavigator()) { _ ->
                        when (error.data) {
                            "100" -> {
                                activity?.let { act -> IntentLauncher.openAppStore(act, "com.example.wallet") }
                            }
                            "100003" -> {
                                activity?.let { activity ->
                                    val emailSubject = getString(R.string.mila_user_help_label_subject_email)
                                    val emailBodyContent = getString(R.string.mila_user_help_label_body_email)
                                    IntentLauncher.sendEmail(activity, subject = emailSubject, body = emailBodyContent)
                                }
                            }
                        }
                    }
            }
            // Logged after either branch with the stored count, which is 0 if no code has been
            // sent yet.
            analytics.logOtpForgotPasswordRequested(otpStatus)
        }
    }
}
