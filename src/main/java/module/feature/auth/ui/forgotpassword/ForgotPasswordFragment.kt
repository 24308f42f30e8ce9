/*
 * Runs the forgot-password screen, which takes a username, checks it first locally and then
 * remotely through ForgotPasswordViewModel, and moves to a phone or email verification screen. The
 * send button calls submit, which asks the view model for the local check. The fieldErrorCode
 * observer records the outcome in hasUsernameError, and submit then decides whether to ask for the
 * remote check. The result observer picks the verification screen and passes the username and
 * session id. The loading and error observers show a blocking loader or dialogs whose actions may
 * retry submit, open the store, or start an email.
 */
package module.feature.auth.ui.forgotpassword

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.base.ActivityNavigationFragment
import app.bottomsheet.AppDialog
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import app.errors3.ErrorDialog
import app.dialog.InfoDialog
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import forgotpassword.ForgotPasswordViewModel
import id.branero.mila.auth.R
import app.launcher.IntentLauncher
import app.model.VerificationInfo
import module.feature.auth.databinding.FragmentForgotPasswordBinding
import module.feature.auth.ui.AuthActivity
import module.feature.loading.BlockLoading
import app.resources3.ResponseMetadata
import module.libraries.widget.field.WidgetFieldFreeText
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.validation.InputValidator
import id.branero.mila.R as resCommon

class ForgotPasswordFragment : ActivityNavigationFragment<FragmentForgotPasswordBinding>() {

    private val viewModel: ForgotPasswordViewModel by viewModel()

    private var username = ""

    /**
     * Starts true, and only the fieldErrorCode observer changes it, so no remote check runs until
     * that observer has delivered a code of zero or less.
     */
    private var hasUsernameError = true

    /**
     * Lazy and built with requireContext, so it must first be touched while the fragment is
     * attached.
     */
    private val blockLoading by lazy {
        BlockLoading.create(
            requireContext(),
            getString(resCommon.string.mila_common_blocking_loading_label)
        )
    }

    /**
     * If context is null on first access, the lazy value stays null for the fragment's lifetime,
     * and the calls that use it do nothing.
     */
    private val usernameInfoDialog by lazy {
        context?.let { InfoDialog(it) }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentForgotPasswordBinding {
        return FragmentForgotPasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is bound to this fragment's lifecycle. Back returns to the login fragment
        // and keeps it on the stack, since inclusive is false.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.login_fragment, false)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        this.usernameInfoDialog?.dismiss()
    }

    /**
     * Both casts throw ClassCastException if the host activity is not an AuthActivity.
     */
    override fun initializeView(binding: FragmentForgotPasswordBinding) {
        (activity as AuthActivity).showAppBar()
        (activity as AuthActivity).setToolbarTitle(getString(R.string.mila_auth_forgotpass_label_forgot_password))
        setupHelpListener()
        setupFieldListeners()

        observeWithCallback(viewModel.loadingVisibility to ::setLoading)
        observeWithCallback(viewModel.errorState to ::showErrorDialog)
        observeWithCallback(viewModel.result to ::handleValidateUsername)

        // The code doubles as a string resource id, so any positive value marks an error and
        // anything else clears it.
        observeWithCallback(viewModel.fieldErrorCode to { errorCode: Int ->
            hasUsernameError = errorCode > 0

            with(viewBinding) {
                setUsernameError(edittextUsername, errorCode)
            }
        })
    }

    private fun setupHelpListener() {
        viewBinding.buttonCallUs.setOnClickListener {
            // Goes through the error dialog path with status "100003", whose action opens an email
            // with the help subject and body.
            showErrorDialog(ResponseMetadata("100003", "", ""))
        }
    }

    private fun setupFieldListeners() {
        val binding = viewBinding
        with(binding.edittextUsername) {
            // Usernames may not contain spaces, so they are stripped while typing.
            onChangedListener {
                if (InputValidator.containsSpace(this)) {
                    // Strips every space, so "a b" becomes "ab".
                    binding.edittextUsername.setText(replace(" ", "", true))
                }
            }
            setActionListener(R.drawable.ic_medium_outline_question_auth) {
                showUsernameInfo()
            }
        }

        binding.buttonSend.setOnClickListener {
            submit()
        }
    }

    /**
     * The remote check depends on hasUsernameError as it stands right after validateEmptyUsername
     * returns.
     */
    private fun submit() {
        requireContext().hideKeyboard()
        this.username = viewBinding.edittextUsername.text
        this.viewModel.validateEmptyUsername(username)

        // The username is only checked remotely once the local check reported no error.
        if (!hasUsernameError) {
            this.viewModel.validateUsername(username)
        }
    }

    /**
     * Takes a View visibility constant. VISIBLE shows the loader, and GONE, INVISIBLE or any other
     * value dismisses it.
     */
    private fun setLoading(loading: Int) {
        if (loading == View.VISIBLE) {
            this.blockLoading?.show()
        } else {
            this.blockLoading?.dismiss()
        }
    }

    private fun setUsernameError(text: WidgetFieldFreeText, errorCode: Int) {
        if (errorCode > 0) {
            text.setErrorText(getString(errorCode))
        } else {
            text.clearError()
        }
    }

    private fun showUsernameInfo() {
        this.usernameInfoDialog?.showInfo(
            getString(R.string.mila_auth_label_title_username_info),
            getString(R.string.mila_auth_label_description_username_info)
        )
    }

    private var errorDialog: AppDialog? = null

    private fun showAlert(message: String?) {
        activity?.let {
            it.hideKeyboard()
            BlockingErrorFactory.show(it, errorCode = message) { }
        }
    }

    /**
     * At most one tracked error dialog is open, because a showing one is dismissed before the next
     * is chosen.
     */
    private fun showErrorDialog(response: ResponseMetadata) {
        activity?.let {
            it.hideKeyboard()

            if (this.errorDialog?.isShowing == true) {
                this.errorDialog?.dismiss()
            }

            // These three statuses end in a blocking error and return early, leaving errorDialog
            // unchanged.
            when (response.status) {
                "SP006",
                "SP007",
                "SP008" -> return showAlert(response.status)
            }

            // In the action, "100" opens the app store. "400", "404", "408", "0333" and "100007"
            // rerun submit, so the local and remote checks repeat. "100003" starts a help email.
            // Any other status does nothing.
            this.errorDialog = DialogFactory.show(
                activity = it,
                code = response.status,
                errorDialog = ErrorDialog(message = response.message),
                navigator = getNavigator(),
                onAction = {
                    when (response.status) {
                        "100" -> {
                            activity?.let { act -> IntentLauncher.openAppStore(act, "com.example.app") }
                        }

                        "400",
                        "404",
                        "408",
                        "0333",
                        "100007" -> submit()

                        "100003" -> {
                            activity?.let { act -> IntentLauncher.sendEmail(
                                act,
                                subject = getString(R.string.mila_user_help_label_subject_email),
                                body = getString(R.string.mila_user_help_label_body_email)
                            ) }
                        }
                    }
                }
            )
        }
    }

    private fun handleValidateUsername(verificationInfo: VerificationInfo) {
        // The username is read again from the field, not from the stored username, so any edit
        // made after submit is what gets passed on.
        val extras = bundleOf(
            "EXTRA_DATA_USERNAME" to viewBinding.edittextUsername.text,
            "EXTRA_DATA_SESSION_ID" to verificationInfo.sessionID
        )

        // Only the exact value "phoneNumber" leads to phone verification. Any other value, even an
        // empty one, goes to email verification.
        when (verificationInfo.verificationType) {
            "phoneNumber" -> findNavController().navigate(R.id.action_forgot_password_fragment_to_verifyPhoneNumberFragment, extras)
            else -> findNavController().navigate(R.id.action_forgot_password_fragment_to_verifyEmailFragment, extras)
        }
    }

    override fun shouldSecureWindow(): Boolean {
        return false
    }
}
