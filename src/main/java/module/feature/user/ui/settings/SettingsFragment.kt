/*
 * Runs the account settings screen. It shows either the create-PIN or the change-PIN row from
 * stored session values, observes the view model for loading, logout and badge state, and sends
 * clicks to the password, logout and verification flows. Changing or recovering a PIN takes two
 * verification launches: the first result returns a session id, which is passed to a second launch
 * with navigation code 101. An OK result from that second launch, or from PIN creation, finishes
 * the host activity.
 */
package module.feature.user.ui.settings

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticStore
import analytics2.AnalyticAuthPinCreated
import app.analytics2.AnalyticsEvents
import app.base.BaseErrorFragment
import app.bottomsheet.BottomSheetContent
import app.bottomsheet.BottomSheetHelper
import app.bottomsheet.SheetAction
import appcontext.AppContextHolder
import app.crash.CrashReporter
import app.flagging.FlaggingModel
import app.launcher.IntentLauncher
import app.settings.SettingsNavigator
import settings.SettingViewModel
import auth.pref.AppSession
import id.branero.mila.user.R
import kotlinx.coroutines.launch
import module.feature.user.databinding.FragmentSettingBinding
import module.feature.user.ui.UserActivity
import module.feature.verification.ui.VerificationActivity
import module.libraries.common.widget.LoadingDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import analytics.FirebaseAnalyticsProvider
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show

class SettingsFragment :
    BaseErrorFragment<FragmentSettingBinding, SettingsNavigator, SettingViewModel>() {

    override val viewModel: SettingViewModel by viewModel()

    private val userRepository: AppSession by inject()
    /**
     * Built once on first use. Each PIN click overwrites eventOrigin on this same store before
     * further events are recorded.
     */
    private val analytics by lazy {
        AnalyticStore(AnalyticAuthPinCreated(), true)
    }

    private val analyticsEvents: AnalyticsEvents by inject()

    /**
     * Lazy so requireContext is not called before the fragment is attached. The dialog is created
     * on the first handleLoading call.
     */
    private val loadingDialog by lazy { LoadingDialog.create(requireContext()) }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val pinVerificationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // If the OK result has no extras, nothing further is launched.
                result.data?.extras?.let { bundle ->
                    val intent = Intent(activity, VerificationActivity::class.java).apply {
                        putExtra("EXTRA_NAVIGATE_TO", 101)
                        // The value is null if the returned bundle has no such key, and it is
                        // forwarded anyway.
                        putExtra("SESSION_ID_EXTRAS", bundle.getString("SESSION_ID_EXTRAS"))
                    }
                    verificationLauncher.launch(intent)
                }
            }
        }

    /**
     * Referenced from pinVerificationLauncher's callback. That callback runs only after both
     * properties are initialised, so declaration order does not matter.
     */
    private val verificationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.finish()
        }
    }

    override fun shouldSecureWindow(): Boolean = false


    override fun inflateBinding(parent: ViewGroup?): FragmentSettingBinding =
        FragmentSettingBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentSettingBinding) {
        super.initializeView(binding)

        // This cast throws if the fragment is hosted by any activity other than UserActivity.
        val userActivity = (activity as UserActivity)
        userActivity.hideAppBar()

        val toolbarTitle =
            userActivity.getString(R.string.mila_user_account_action_settings)
        userActivity.setToolbarTitle(toolbarTitle)

        checkPin()
        setupClickListeners()
        with(viewModel) {
            observeWithCallback(loadingVisibility to ::handleLoading)
            observeWithCallback(getLoggingOutLiveData() to ::handleLogout)
            // The "new" label follows the flag that loadPinBadgeFlag reloads on every resume.
            observeWithCallback(getPinBadgeFlagLiveData() to { isActive: Boolean ->
                if (isActive) viewBinding.textNewLabel.show() else viewBinding.textNewLabel.hide()
            })
        }
    }

    private fun checkPin() {
        with(viewBinding) {
            lifecycleScope.launch {
                // PIN menus are only shown for role 6
                if (userRepository.getInt("roleId") != 6) {
                    constraintChangePin.hide()
                    constraintCreatePin.hide()
                } else {
                    // The two branches below are exhaustive, so for role 6 exactly one of the
                    // change and create rows is visible.
                    val hasPin: Boolean = userRepository.getBoolean("USER_HAS_PIN")
                    if (hasPin) {
                        // if has PIN
                        constraintChangePin.show()
                        constraintCreatePin.hide()
                    } else if (!hasPin) {
                        // if no PIN
                        constraintChangePin.hide()
                        constraintCreatePin.show()
                    }
                }
            }
        }
    }

    private fun handleLoading(state: Int) {
        when (state) {
            // Only state 0 shows the dialog, and every other value dismisses it; for example, 1
            // hides it.
            0 -> loadingDialog.show(getString(R.string.label_logging_out))
            else -> loadingDialog.dismiss()
        }
    }

    private fun handleLogout(loggingOut: Boolean) {
        if (loggingOut) {
            // Clearing the session runs in a coroutine, so the navigation and analytics calls
            // below do not wait for it to finish.
            lifecycleScope.launch { userRepository.clearSession() }
            activity?.let { IntentLauncher.openPlaceholder(it) }
            FirebaseAnalyticsProvider.getAnalytics(AppContextHolder.context).logEvent("inbox", null)
            analyticsEvents.logLogoutClick()
        }
    }

    private fun onChangePasswordClick() {
        requireAction().openChangePassword()
    }

    private fun onLogoutClick() {
        // If building or showing the sheet throws, the error is reported and logout runs without
        // asking for confirmation.
        try {
            activity?.let { fragmentActivity ->
                val logoutContent = BottomSheetContent(
                    getString(R.string.mila_user_logout_bottomsheet_label_logout),
                    getString(R.string.mila_user_logout_bottomsheet_desc_logout),
                    R.mipmap.il_logout,
                    getString(R.string.mila_user_logout_bottomsheet_action_cancel),
                    getString(R.string.mila_user_logout_bottomsheet_action_confirm)
                )
                // Only SECONDARY_ACTION, the action labelled with the confirm string, logs out.
                // Any other action leaves the user signed in.
                BottomSheetHelper.show(fragmentActivity, logoutContent) { actionType ->
                    if (actionType == SheetAction.SECONDARY_ACTION) {
                        viewModel.logout()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.record(e)
            viewModel.logout()
        }
    }

    /**
     * Shared by change-PIN and forgot-PIN. Code 104 plus FOR_PIN_EXTRAS starts PIN verification,
     * whose OK result triggers the second launch in pinVerificationLauncher.
     */
    private fun openPinVerification() {
        activity?.let {
            val intent = Intent(it, VerificationActivity::class.java).apply {
                putExtras(bundleOf(
                    "EXTRA_NAVIGATE_TO" to 104,
                    "FOR_PIN_EXTRAS" to true
                ))
            }
            pinVerificationLauncher.launch(intent)
        }
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            constraintChangePassword.setOnClickListener { onChangePasswordClick() }
            constraintLogout.setOnClickListener { onLogoutClick() }
            constraintChangePin.setOnClickListener {
                openPinVerification()
                analytics.update { it.eventOrigin = "Ubah PIN" }
            }
            constraintCreatePin.setOnClickListener {
                // Clears the badge flag in storage before starting creation. The label updates
                // only when the observed flag changes, for example after the reload in onResume.
                viewModel.updatePinBadgeFlagInDatabase(
                    FlaggingModel("MILA_VERIFICATION_MENU_BADGE", false)
                )
                val intent = Intent(activity, VerificationActivity::class.java).apply {
                    // Code 102 goes straight to verificationLauncher, so a successful creation
                    // finishes the activity without the session-id step.
                    putExtras(bundleOf(("EXTRA_NAVIGATE_TO" to 102)))
                }
                verificationLauncher.launch(intent)
                analytics.update { it.eventOrigin = "Buat PIN" }
            }
            constraintForgotPin.setOnClickListener {
                openPinVerification()
                // Forgot-PIN uses the same verification flow as change-PIN and differs only in the
                // recorded origin.
                analytics.update { it.eventOrigin = "Wrong PIN 3x" }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the flag on every resume so the badge reflects changes made on other screens,
        // such as after returning from PIN creation.
        viewModel.loadPinBadgeFlag()
    }
}
