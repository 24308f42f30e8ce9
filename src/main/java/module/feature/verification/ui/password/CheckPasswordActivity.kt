/*
 * Asks the user for a password and hands it back to the caller as an activity result under
 * "PASSWORD_EXTRAS". When "FOR_PIN_EXTRAS" is true, confirming sends the password to
 * CheckPasswordViewModel, and the screen finishes only once a CheckPassword result arrives, adding
 * its session id. Otherwise it returns at once. Errors from the view model become a DialogManager
 * dialog, where code "04" clears the auth session and restarts at SettingsActivity in a fresh
 * task. The view model's loading value drives a LoadingDialog.
 */
package module.feature.verification.ui.password

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import id.branero.mila.R as commonRes
import id.branero.mila.navigation.SettingsActivity
import id.branero.mila.navigation.routeOf
import id.branero.mila.util.ext.openCallCenter
import id.branero.mila.util.ext.openPlayStore
import id.branero.mila.verification.R
import module.domain.auth.data.repository.AuthRepository
import module.domain.auth.domain.model.CheckPassword
import module.feature.verification.databinding.ActivityCheckPasswordBinding
import module.feature.verification.di.injectFeature
import module.libraries.common.Error
import module.libraries.common.base.BaseActivity
import module.libraries.common.extension.afterTextChanged
import module.libraries.common.extension.observe
import module.libraries.common.widget.LoadingDialog
import module.libraries.common.widget.dialog.DialogManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckPasswordActivity :
    BaseActivity<ActivityCheckPasswordBinding>(
        Pair(commonRes.anim.enter_from_bottom, commonRes.anim.do_nothing),
        Pair(commonRes.anim.do_nothing, commonRes.anim.enter_from_top)
    ) {

    override fun createBinding(): ActivityCheckPasswordBinding =
        ActivityCheckPasswordBinding.inflate(layoutInflater)

    private val viewModel: CheckPasswordViewModel by viewModel()
    private val verificationRepository by inject<AuthRepository>()

    private val dialogManager: DialogManager by lazy {
        DialogManager.newInstance(this)
    }

    override fun setupViews(binding: ActivityCheckPasswordBinding) {
        // Runs before anything below touches viewModel, whose delegate resolves lazily on first
        // access.
        injectFeature()

        binding.toolbar
            .setNavigationOnClickListener {
                // Back navigation returns RESULT_CANCELED with no extras, so callers must treat a
                // missing password as a cancel.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }

        // Missing extras and a missing key both fall back to false, the plain password mode.
        val isForPin = intent.extras?.getBoolean("FOR_PIN_EXTRAS", false) ?: false

        binding.textPasswordLabel.text = if (isForPin) getString(R.string.mila_verifications_pin_desc_password)
        else getString(R.string.mila_verifications_desc_input_password)

        binding.buttonConfirm.setOnClickListener {
            val password = binding.inputPassword.text

            // In PIN mode nothing is returned here; the result is set later in
            // handleCheckPassword, and errors keep the screen open.
            if (isForPin) {
                viewModel.checkPassword(password)
            } else {
                val intent = Intent()
                intent.putExtra("PASSWORD_EXTRAS", password)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // The confirm button is enabled only while the field holds at least one character, so an
        // empty password cannot be submitted.
        binding.inputPassword.editText.afterTextChanged {
            binding.buttonConfirm.isEnabled = it.isNotEmpty()
        }

        observe(viewModel.checkPasswordResult() to ::handleCheckPassword)
        observe(viewModel.errorResult() to ::showErrorDialog)
        observe(viewModel.loading() to ::setLoadingDialog)
    }

    /**
     * Reads the password from the field again when the server answers, rather than the value that
     * was submitted.
     */
    private fun handleCheckPassword(checkPassword: CheckPassword) {
        val intent = Intent()
        intent.putExtra("PASSWORD_EXTRAS", binding.inputPassword.text)
        intent.putExtra("SESSION_ID_EXTRAS", checkPassword.sessionId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private val loadingDialog by lazy {
        LoadingDialog.newInstance(this)
    }

    private fun showErrorDialog(error: Error) {
        val title: String
        val message: String

        // Codes "02" and "03" get the user-not-found texts. Every other code passes empty strings,
        // leaving the dialog content to what DialogManager does with the code.
        when (error.code) {
            "02", "03" -> {
                title = getString(commonRes.string.error_user_not_found_transaction_title)
                message = getString(commonRes.string.error_user_not_found_transaction_message)
            }
            "04" -> {
                // Code "04" drops the stored session before the dialog even appears.
                verificationRepository.clearSession()
                title = ""
                message = ""
            }
            else -> {
                title = ""
                message = ""
            }
        }

        dialogManager.show(
            error.code,
            title,
            message,
            positiveAction = {
                if (error.code == "04") {
                    openNextScreen()
                } else {
                    dialogManager.dismiss()
                }
            },
            negativeAction = { buttonType: String ->
                when (buttonType) {
                    "04" -> openCallCenter(this@CheckPasswordActivity)
                    "05" -> openPlayStore(this@CheckPasswordActivity, "id.branero.mila")
                    "07" -> openNextScreen()
                }
            }
        )
    }

    private fun openNextScreen() {
        // Clears the session again, since the "07" path reaches here without the earlier clear.
        verificationRepository.clearSession()

        startActivity(
            viewModel
                .navigation(routeOf(SettingsActivity::class).path())
                .createIntent(
                    this, bundleOf(
                        "EXTRA_NAVIGATE_TO" to 101
                    )
                )
                .apply {
                    // NEW_TASK together with CLEAR_TASK discards the whole current task, so
                    // settings becomes the root and back cannot return to this screen.
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                }
        )
    }

    /**
     * Shows the loading dialog when [isLoading] is 0, dismisses it otherwise
     */
    private fun setLoadingDialog(isLoading: Int) {
        if (isLoading == 0) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }
}
