/*
 * Shows a password change form in one of two modes picked from the fragment arguments: a normal
 * change that asks for the current password, or a forgot-password reset that hides it and submits
 * with a session id. On submit the fields are read and checked through the view model. The view
 * model's error LiveData feed observers that set the three invalid flags and show inline errors,
 * and the request goes out only when all three flags are clear. Loading, error and success
 * observers then drive a blocking dialog, error dialogs and a success panel.
 */
package module.feature.user.ui.changepassword

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import app.analytics2.AnalyticsEvents
import auth.pref.AppSession
import app.base.ActionBaseFragment
import app.bottomsheet.DialogFactory
import app.launcher.IntentLauncher
import app.settings.SettingsNavigator
import app.validation.InputValidator
import user.di.loadModules as injectFeature
import feature.user.changepassword.ChangePasswordViewModel
import id.branero.mila.user.R
import module.feature.loading.BlockLoading
import module.feature.user.databinding.FragmentChangePasswordBinding
import module.feature.user.ui.UserActivity
import module.libraries.common.Error
import module.libraries.widget.field.WidgetFieldPass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.extensions.hide
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.show
import ui.extensions.orFalse
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import id.branero.mila.R as resCommon

class ChangePasswordFragment : ActionBaseFragment<FragmentChangePasswordBinding, SettingsNavigator>() {

    private val viewModel: ChangePasswordViewModel by viewModel()

    private val analytics: AnalyticsEvents by inject()

    private val sessionStore: AppSession by inject()

    /**
     * Counts submit clicks plus handled errors. It is sent to analytics on success, so one failed
     * try followed by a success logs 3 (click, error, click).
     */
    private var requestCount = 0

    private val sessionId: String by lazy {
        // This is empty when the argument or the arguments bundle is missing, and it is used only
        // by the forgot-password submit.
        arguments?.getString("EXTRA_SESSION_ID").orEmpty()
    }

    private val isFromForgot: Boolean by lazy {
        // A missing key or missing bundle gives false, which means the normal flow.
        arguments?.getBoolean("EXTRA_IS_FROM_FORGOT").orFalse()
    }

    companion object

    private val loadingDialog: BlockLoading? by lazy {
        BlockLoading.create(
            requireContext(),
            getString(resCommon.string.mila_common_blocking_loading_label)
        )
    }

    override fun initializeView(binding: FragmentChangePasswordBinding) {
        super.initializeView(binding)

        if (isFromForgot) {
            // forgot password flow, do not ask current password
            // the close button is labelled Login now
            binding.etCurrentPassword.hide()
            binding.btTrxNow.text = getString(R.string.mila_auth_action_login_now)
        } else {
            binding.etCurrentPassword.show()
        }

        // The fragment must be hosted by UserActivity, because this cast throws for any other
        // host.
        val userActivity = activity as UserActivity
        userActivity.hideAppBar()
        userActivity.setToolbarTitle(
            userActivity.getString(R.string.mila_user_changepass_label_change_password)
        )

        setupMaxLength()
        viewBinding.setupViews()

        // Navigation icon cleared if this is from forced change
        lifecycleScope.launch {
            // When the session says a password change is forced, the toolbar navigation icon is
            // removed.
            val showSkip = sessionStore.getBoolean("NEED_CHANGE_PASSWORD")
            if (showSkip && activity is UserActivity) {
                (activity as UserActivity).clearNavigationIcon()
            }
        }

        // Observe for error resp
        observeWithCallback(viewModel.resultState to ::handleError)

        // Observe for blocking loading
        observeWithCallback(viewModel.loadingVisibility to ::handleLoading)

        // Observe for password change result
        observeWithCallback(viewModel.successLiveData to ::handlePasswordChanged)

        // Observe current password
        observeWithCallback(viewModel.currentPasswordErrorLiveData to { errorStringResId: Int ->
            isCurrentPasswordInvalid = errorStringResId > 0
            // Only a positive id counts as invalid and shows text. Zero marks the field valid.
            viewBinding.etCurrentPassword.showError(errorStringResId)
        })

        // Observe new password
        observeWithCallback(viewModel.newPasswordErrorLiveData to { errorStringResId: Int ->
            isNewPasswordInvalid = errorStringResId > 0
            // The "equal to old password" error is shown as a dialog for code 100008 rather than
            // inline.
            if (errorStringResId == R.string.mila_user_changepass_alert_new_password_equal_old_password)
                handleError(Error("100008", "", ""))
            else
                viewBinding.etNewPassword.showError(errorStringResId)
        })

        // Observe reenter password
        observeWithCallback(viewModel.confirmPasswordErrorLiveData to { errorStringResId: Int ->
            isReenterPasswordInvalid = errorStringResId > 0
            // The confirm field gets both the validity state and the text. The other two fields
            // get only the text.
            viewBinding.etConfirmPassword.updateValidity(isReenterPasswordInvalid)
            viewBinding.etConfirmPassword.showError(errorStringResId)
        })
    }

    private var currentPassword: String = ""

    private var newPassword: String = ""

    private var confirmPassword: String = ""

    /**
     * These start true, so nothing is submitted until each check has reported a non-positive id.
     */
    private var isCurrentPasswordInvalid: Boolean = true

    private var isNewPasswordInvalid: Boolean = true

    private var isReenterPasswordInvalid: Boolean = true

    private fun setupMaxLength() {
        val binding = viewBinding
        // Only the new and confirm fields are capped at 30 characters. The current password field
        // has no cap.
        binding.etNewPassword.setMaxLength(30)
        binding.etConfirmPassword.setMaxLength(30)
    }

    private fun FragmentChangePasswordBinding.setupViews() {

        btTrxNow.setOnClickListener {
            // Ends the host activity with RESULT_OK.
            closeWithSuccess()
        }

        // Avoid space for the fields
        attachNoSpaceWatchers(
            etCurrentPassword,
            etNewPassword,
            etConfirmPassword
        )

        (etNewPassword to etConfirmPassword).bindConfirmWatcher()

        btChangePassword.setOnClickListener {
            activity?.hideKeyboard()

            // Counted before validation, so clicks rejected by the local checks are counted too.
            requestCount++
            currentPassword = etCurrentPassword.text
            newPassword = etNewPassword.text
            confirmPassword = etConfirmPassword.text

            // Simple check
            if (!isFromForgot) {
                viewModel.checkCurrentPassword(currentPassword)
            } else {
                // The forgot flow has no current password, so its flag is cleared here instead of
                // by an observer.
                isCurrentPasswordInvalid = false
            }
            // The current password is passed so the view model can reject a new password equal to
            // it.
            viewModel.checkNewPassword(newPassword, currentPassword)
            viewModel.checkConfirmPassword(newPassword, confirmPassword)

            // The flags are read as they stand once the three check calls return.
            if (!isCurrentPasswordInvalid && !isNewPasswordInvalid && !isReenterPasswordInvalid) {
                if (!isFromForgot) viewModel.changePassword(
                    currentPassword,
                    newPassword
                ) else viewModel.changePasswordFromForgot(sessionId, newPassword)
            }
        }
    }

    private fun handleError(error: Error) {

        activity?.let {
            // Each error shown also adds to the attempt count logged on success.
            requestCount++

            DialogFactory.show(it, error.code) {
                when (error.code) {
                    // Clear session
                    "401" -> {
                        // The session is cleared in a coroutine while the placeholder screen is
                        // opened.
                        lifecycleScope.launch {
                            sessionStore.clearSession()
                        }
                        activity?.let { currentActivity -> IntentLauncher.openPlaceholder(currentActivity) }
                    }

                    "100" -> {
                        // Code "100" opens the store listing for the given package. Any other code
                        // only shows the dialog.
                        activity?.let { currentActivity ->
                            IntentLauncher.openAppStore(currentActivity, "com.example.wallet")
                        }
                    }
                }
            }
        }
    }

    private fun handleLoading(isShow: Int) {
        // A value of 0 shows the blocking dialog, and any other value dismisses it, so 1 and 8
        // both hide it.
        if (isShow == 0) {
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    private fun handlePasswordChanged(success: Boolean) {
        // A false result is ignored, and the form stays as it is.
        if (success) {
            analytics.logChangePasswordSubmit(requestCount)
            showSuccessState()
        }
    }

    private fun showSuccessState() {
        val binding = viewBinding
        // In the forgot flow the navigation icon is removed once the reset succeeds.
        if (isFromForgot && activity is UserActivity) (activity as UserActivity).clearNavigationIcon()

        binding.containerFormPassword.hide()
        binding.btChangePassword.hide()
        binding.containerSuccess.show()
    }

    override fun shouldSecureWindow(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads this feature's injection modules when the fragment is created.
        injectFeature()
    }

    private fun closeWithSuccess() {
        (activity)?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Re-check the confirmation whenever either widget of the pair changes
     */
    private fun Pair<WidgetFieldPass, WidgetFieldPass>.bindConfirmWatcher() {
        val (etFirst, etSecond) = this

        // Strips spaces itself. Setting the cleaned text fires the listener again, but then the
        // text has no spaces, so it stops: "ab c" becomes "abc" and the second pass changes
        // nothing.
        etFirst.setChangeListener { val text = this.replace(" ", "", true)
            if (text != this) etFirst.setText(text)

            // The match is rechecked only once the confirm field has text, so typing the new
            // password first does not flag a mismatch.
            if (etSecond.text.length > 0) {
                viewModel.checkConfirmPassword(text, etSecond.text)
            }
        }

        etSecond.setChangeListener { val text = this.replace(" ", "", true)
            if (text != this) etSecond.setText(text)
            if (text.isNotEmpty()) {
                // A confirm edit always compares against the current text of the first field.
                viewModel.checkConfirmPassword(etFirst.text, text)
            }
        }
    }

    private fun attachNoSpaceWatchers(vararg textFields: WidgetFieldPass) {

        // Each field gets a listener that removes every space, since InputValidator reports that
        // the text contains one.
        for (field in textFields) field.setChangeListener { val newText = this
            val spaceLess = InputValidator.containsSpace(newText)

            if (spaceLess) {
                field.setText(newText.replace(" ", "", true))
            }
        }
    }

    /**
     * Set error to the error field if string resource > 0
     * @param errorMessage string resource id of the error message
     */
    private fun WidgetFieldPass.showError(errorMessage: Int) {
        // Ids of zero or below leave the widget's error text untouched.
        if (errorMessage > 0) {
            setErrorText(getString(errorMessage))
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentChangePasswordBinding =
        FragmentChangePasswordBinding.inflate(layoutInflater)
}
