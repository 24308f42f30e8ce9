/*
 * Collects the current, new and confirmed password, strips spaces as they are typed, checks each
 * field through the view model and submits only when all three fields report no error. Each
 * field-error observer sets a local flag, and submitForm reads those flags after asking the view
 * model to check. Loading, success and server errors come back as separate observed streams.
 * Success hides the form and shows a success container. The server error dialog logs out on "401"
 * and opens the maintenance page on "100".
 */
package module.feature.user.ui.change_password

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StringRes
import id.branero.mila.core.navigation.AppNavigator
import id.branero.mila.user.R
import module.core.data.user.local.UserRepository
import module.feature.user.databinding.FragmentChangePasswordBinding
import module.feature.user.setup.initUserFeature
import module.feature.user.ui.UserActivity
import module.libraries.common.Error
import module.libraries.common.base.BaseFragment
import module.libraries.common.extension.hide
import module.libraries.common.extension.hideKeyboard
import module.libraries.common.extension.observe
import module.libraries.common.extension.show
import module.libraries.common.extension.text.TextValidator
import module.libraries.common.widget.LoadingDialog
import module.libraries.common.widget.dialog.ErrorDialogHelper
import module.libraries.widget.field.WidgetFieldPass
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>() {

    private val viewModel: ChangePasswordViewModel by viewModel()
    /**
     * Read once, on first access in setupView, so a later change to this preference is not seen by
     * the fragment.
     */
    private val needChangePassword by lazy { repository.preferences().getBoolean("NEED_CHANGE_PASSWORD") }
    private val loadingDialog by lazy { LoadingDialog.create(requireContext()) }
    private val repository: UserRepository by inject()

    private var currentPassword: String = ""
    private var newPassword: String = ""
    private var confirmPassword: String = ""

    /**
     * These flags start true, so nothing can be submitted until each field's observer has reported
     * a message of zero or below.
     */
    private var currentPasswordError = true
    private var newPasswordError = true
    private var confirmPasswordError = true

    override fun shouldShowToolbar() = false

    override fun inflateBinding(container: ViewGroup?) = FragmentChangePasswordBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUserFeature()
    }

    override fun setupView(binding: FragmentChangePasswordBinding) {
        (activity as UserActivity).run {
            setSmartBar()
            setToolbarTitle(getString(R.string.mila_user_changepass_label_change_password))
        }

        limitInputLength()
        setupListeners()

        if (needChangePassword && activity is UserActivity) {
            (activity as UserActivity).setToolbarToLogout()
        }

        with(viewModel) {
            observe(errors to ::handleError)
            observe(loading to ::handleLoading)

            observe(passwordChanged to ::handlePasswordChanged)

            // A message above zero is a string resource id and counts as an error. Zero or below
            // clears the flag and shows nothing.
            observe(currentPasswordError to { message: Int ->
                this@ChangePasswordFragment.currentPasswordError = message > 0
                showFieldError(viewBinding.etCurrentPassword, message)
            })
            observe(newPasswordError to { message: Int ->
                this@ChangePasswordFragment.newPasswordError = message > 0
                // The "same as old password" case shows the error dialog with code 100008 instead
                // of a field message. Its id is positive, so the flag stays set and submission is
                // still blocked.
                if (message == R.string.mila_user_changepass_alert_new_password_equal_old_password) {
                    handleError(Error("100008", "", ""))
                } else {
                    showFieldError(viewBinding.etNewPassword, message)
                }
            })
            observe(confirmPasswordError to { message: Int ->
                this@ChangePasswordFragment.confirmPasswordError = message > 0
                // Only the confirmation field has its error state set both ways, so its error look
                // is cleared when the message is zero or below.
                viewBinding.etConfirmPassword.setErrorState(this@ChangePasswordFragment.confirmPasswordError)
                showFieldError(viewBinding.etConfirmPassword, message)
            })
        }
    }

    private fun handleError(error: Error) {
        activity?.let { activity ->
            ErrorDialogHelper.show(activity, error.code) {
                when (error.code) {
                    "401" -> {
                        // Stored user data is cleared before logout, so no session is left behind.
                        repository.clear()
                        this@ChangePasswordFragment.activity?.let(AppNavigator::logout)
                    }
                    "100" -> {
                        this@ChangePasswordFragment.activity?.let { currentActivity ->
                            AppNavigator.showMaintenancePage(currentActivity, "com.example.app")
                        }
                    }
                }
            }
        }
    }

    private fun handleLoading(isLoading: Int) {
        // Zero means loading is in progress and shows the dialog. Any other value dismisses it.
        if (isLoading == 0) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun handlePasswordChanged(isPasswordChanged: Boolean) {
        if (isPasswordChanged) {
            showSuccessState()
        }
    }

    private fun showSuccessState() {
        viewBinding.run {
            containerFormPassword.hide()
            btChangePassword.hide()
            containerSuccess.show()
        }
    }

    private fun limitInputLength() {
        with(viewBinding) {
            // Only the new and confirmation fields are capped at 30 characters. The current
            // password has no cap here.
            etNewPassword.setMaxLength(30)
            etConfirmPassword.setMaxLength(30)
        }
    }

    /**
     * The first field of the pair is the new password and the second is its confirmation. Each
     * listener rechecks the match whenever either side changes.
     */
    private fun bindTextFields(textFields: Pair<WidgetFieldPass, WidgetFieldPass>) {
        textFields.first.setOnTextChangedListener {
            if (TextValidator.containsWhitespace(this)) {
                // This removes every space, so "ab c" becomes "abc", and returns without
                // rechecking for that text.
                textFields.first.setText(this.replace(" ", "", true))
                return@setOnTextChangedListener
            }
            // The match is rechecked only once the confirmation is non-empty. For example, with
            // new "abc" and an empty confirmation, nothing is checked. Typing "ab" into the
            // confirmation then calls checkConfirmPassword("abc", "ab").
            if (textFields.second.text.isNotEmpty()) {
                viewModel.checkConfirmPassword(this, textFields.second.text)
            }
        }
        textFields.second.setOnTextChangedListener {
            if (TextValidator.containsWhitespace(this)) {
                textFields.second.setText(this.replace(" ", "", true))
                return@setOnTextChangedListener
            }
            if (this.isNotEmpty()) {
                viewModel.checkConfirmPassword(textFields.first.text, this)
            }
        }
    }

    private fun submitForm() {
        activity?.let { hideKeyboard(it) }

        with(viewBinding) {
            currentPassword = etCurrentPassword.text
            newPassword = etNewPassword.text
            confirmPassword = etConfirmPassword.text

            with(viewModel) {
                // All three checks run even after one fails, so every field can show its own
                // error. checkNewPassword also takes the current password so the two can be
                // compared.
                checkCurrentPassword(currentPassword)
                checkNewPassword(newPassword, currentPassword)
                checkConfirmPassword(newPassword, confirmPassword)
                // This uses whatever values the field-error observers last set on these flags.
                if (!this@ChangePasswordFragment.currentPasswordError &&
                    !this@ChangePasswordFragment.newPasswordError &&
                    !this@ChangePasswordFragment.confirmPasswordError
                ) {
                    // Only the current and new passwords are sent. The confirmation is used only
                    // by the check.
                    changePassword(currentPassword, newPassword)
                }
            }
        }
    }

    private fun finishScreen() {
        activity?.finish()
    }

    /**
     * Each given field strips spaces as text changes, with no further validation.
     */
    private fun attachSpaceFilters(vararg textFields: WidgetFieldPass) {
        textFields.forEach { field ->
            field.setOnTextChangedListener {
                if (TextValidator.containsWhitespace(this)) {
                    field.setText(this.replace(" ", "", true))
                }
            }
        }
    }

    private fun setupListeners() {
        viewBinding.run {
            btBack.setOnClickListener {
                finishScreen()
            }
            btChangePassword.setOnClickListener {
                submitForm()
            }
            // The new and confirmation fields get listeners from both attachSpaceFilters and
            // bindTextFields, in that order.
            attachSpaceFilters(etCurrentPassword, etNewPassword, etConfirmPassword)
            bindTextFields(etNewPassword to etConfirmPassword)
        }
    }

    /**
     * A message of zero or below shows nothing and leaves any earlier error text in place.
     */
    private fun showFieldError(editText: WidgetFieldPass, @StringRes message: Int) {
        if (message > 0) {
            editText.showError(getString(message))
        }
    }

}
