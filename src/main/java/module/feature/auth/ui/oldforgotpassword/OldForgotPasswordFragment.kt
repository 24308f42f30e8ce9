/*
 * Collects a username and email, has the view model validate both, and sends a forgot-password
 * request only when neither field reports an error. The view model's observed values drive the
 * screen. A loading value shows or dismisses a dialog, and a success emission navigates to the
 * result screen with the email. An error emission shows an error dialog, and per-field error
 * messages update the validity flags and the field error text. submit reads those flags right
 * after calling both validate methods, so the send decision depends on the error observers having
 * run by then.
 */
package module.feature.auth.ui.oldforgotpassword

import auth.analytics.AuthAnalytics
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.base.ActivityNavigationFragment
import app.bottomsheet.DialogFactory
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import app.auth.oldforgotpassword.OldForgotPasswordDirections
import app.auth.oldforgotpassword.OldForgotPasswordViewModel
import id.branero.mila.auth.R
import app.launcher.IntentLauncher
import module.feature.auth.databinding.FragmentOldForgotPasswordBinding
import module.feature.auth.ui.AuthActivity
import module.feature.auth.ui.result.ResultFragment
import app.resources3.ResponseMetadata
import module.libraries.common.widget.LoadingDialog
import module.libraries.widget.field.WidgetFieldFreeText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.validation.InputValidator

class OldForgotPasswordFragment : ActivityNavigationFragment<FragmentOldForgotPasswordBinding>() {

    private val tag: String = OldForgotPasswordFragment::class.java.simpleName

    private val viewModel: OldForgotPasswordViewModel by viewModel()

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog.create(requireContext()) }

    private val analytics: AuthAnalytics by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Kept from the last submit so navigateToResult can pass the same email on.
     */
    private var username: String = ""

    private var email: String = ""

    // True while the field has a validation error; the request is only sent when both are false.
    private var usernameValid: Boolean = true

    private var emailValid: Boolean = true

    override fun shouldSecureWindow(): Boolean = false

    override fun inflateBinding(container: ViewGroup?): FragmentOldForgotPasswordBinding =
        FragmentOldForgotPasswordBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentOldForgotPasswordBinding) {
        with(viewBinding) {
            (activity as AuthActivity).run {
                showAppBar()
                setTitle(getString(R.string.mila_auth_forgotpass_label_forgot_password))
            }
            bindListeners()

            with(viewModel) {
                // Each pair binds one view-model value to the callback that handles its emissions
                // for this fragment.
                observeWithCallback(loadingVisibility to ::setLoading)
                observeWithCallback(result to ::showErrorDialog)
                observeWithCallback(loading to { navigateToResult() })
                observeWithCallback(usernameErrorMessage to {
                    // Any positive message resource id marks the field as failed, and zero clears
                    // it; for example, 0 sets the flag false and removes the error text.
                    usernameValid = it > 0
                    showFieldError(viewBinding.edittextUsername, it)
                })
                observeWithCallback(emailErrorMessage to {
                    emailValid = it > 0
                    showFieldError(viewBinding.edittextEmail, it)
                })
            }
        }
    }

    private fun FragmentOldForgotPasswordBinding.bindListeners() {
        edittextUsername.setChangeListener {
            // The listener receives the new text as this; replacing it with a space-free copy
            // fires the listener again, but the second pass finds no space and stops, so "a b"
            // settles as "ab".
            if (InputValidator.containsSpace(this)) {
                edittextUsername.setText(replace(" ", "", true))
            }
        }
        edittextEmail.setChangeListener {
            if (InputValidator.containsSpace(this)) {
                edittextEmail.setText(replace(" ", "", true))
            }
        }

        buttonSend.setOnClickListener { submit() }
    }

    private fun submit() {
        requireContext().hideKeyboard()
        username = viewBinding.edittextUsername.text
        email = viewBinding.edittextEmail.text
        with(viewModel) {
            validateUsername(username)
            validateEmail(email)
            // The request goes out only when both flags are false, meaning neither field received
            // a positive error resource.
            if (!usernameValid && !emailValid) sendForgotPassword(username, email)
        }
    }

    private fun navigateToResult() {
        analytics.logForgotRequestPasswordSubmit(true)
        // The result screen receives the email entered at submit time together with the
        // forgot-password result type.
        val action = OldForgotPasswordDirections.actionOldForgotPasswordFragmentToResultFragment(email, ResultFragment.TYPE_FORGOT_PASS)
        findNavController().navigate(action)
    }

    private fun setLoading(state: Int) {
        // A state of 0 shows the dialog, and every other value dismisses it.
        if (state == 0) {
            loadingDialog.show(getString(R.string.mila_auth_forgotpass_desc_loading))
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun showErrorDialog(error: ResponseMetadata) {
        analytics.logForgotRequestPasswordSubmit(false)
        activity?.let {
            // Only "02" is remapped, to "023", before the dialog is built; any other code, such as
            // "05", passes through unchanged.
            val code = when (error.data) {
                "02" -> "023"
                else -> error.data
            }
            val result = ResponseMetadata(error.status, error.message, code)
            DialogFactory.showDialog(it, result.data, navigator = getNavigator()) {
                // This checks the original code, not the remapped one, so only an incoming "100"
                // opens the app store from the dialog's callback.
                if (error.data == "100") {
                    activity?.let { currentActivity -> IntentLauncher.openAppStore(currentActivity, "id.branero.mila") }
                }
            }
        }
    }

    private fun showFieldError(text: WidgetFieldFreeText, messageRes: Int) {
        // A positive id also logs a failed submit, so one submit can log up to two failures when
        // both fields are invalid.
        if (messageRes > 0) {
            analytics.logForgotRequestPasswordSubmit(false)
            text.setErrorText(getString(messageRes))
        } else {
            text.clearError()
        }
    }
}
