package app.otp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.blocking.BlockingModel
import app.bottomsheet.BlockingAction
import app.bottomsheet.BlockingErrorFactory
import app.bottomsheet.DialogFactory
import app.confirmation.ValidationDialog
import app.events.DialogEvent
import app.events.EventChannel
import app.resources3.ResponseMetadata
import app.launcher.IntentLauncher
import app.viewmodel2.FlaggingViewModel
import auth.analytics.AuthAnalytics
import id.branero.mila.auth.R
import id.branero.mila.R as AppR
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import module.feature.home.ui.home.HomeActivity
import module.feature.loading.BlockLoading
import module.feature.otp.databinding.ViewTemplateOtpBinding
import module.feature.user.ui.UserActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import otp.OtpFragment
import setup.OtpSetup
import app.navigation.PageNavigator
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback as observe

class InputOtpFragment: OtpFragment<PageNavigator>() {
  private val otpViewModel: InputOtpViewModel by viewModel()
  private val resetViewModel: FlaggingViewModel by viewModel()
  private val blockService: EventChannel by inject()

  // Loading dialog
  private val loadingDialog: BlockLoading? by lazy {
    BlockLoading.create(
      requireContext(),
      getString(R.string.mila_auth_login_action_desc_loading)
    )
  }

  // Bundle arguments
  private val msisdn by lazy { arguments?.getString("ARG_MSISDN").orEmpty() }
  private val email by lazy { arguments?.getString("ARG_EMAIL").orEmpty() }
  private val verifyType by lazy { arguments?.getString("ARG_VERIFY_TYPE").orEmpty() }
  private val sessionId by lazy { arguments?.getString("EXTRA_DATA_SESSION_ID").orEmpty() }
  private val isFromForgot by lazy { arguments?.getBoolean("ARG_IS_FROM_FORGOT") ?: false }

  // State
  private var countOtp = 0
  private var otpCode = ""
  private var errorMessage = ""

  private val otpState: AuthAnalytics by inject()

  // Activity result launcher
  private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == Activity.RESULT_CANCELED) {
      findNavController().popBackStack(R.id.forgot_password_fragment, false)
      updateVisibility()
    } else {
      findNavController().popBackStack(R.id.login_fragment, false)
      updateVisibility()
    }
  }

  private fun openChangePassword(sessionId:String) {
    val intent = Intent(requireActivity(), UserActivity::class.java)
    intent.putExtras(Bundle().apply {
      putString("EXTRA_DATA_DESTINATION", "change-password")
      putString("EXTRA_SESSION_ID", sessionId)
      putBoolean("EXTRA_IS_FROM_FORGOT", true)
    })
    resultLauncher.launch(intent)
  }

  private fun navigateToHome() {
    activity?.let { it.hideKeyboard() }
    startActivity(Intent(context, HomeActivity::class.java))
    // Finishing the activity keeps back from returning to the OTP screen after login.
    activity?.finish()
  }

  private fun otpGenerateResult(result: OTPResult) {

    when {
      result.otp != null -> {
        // Replaces the count from arguments with the server's count, so the retry display follows
        // the server.
        countOtp = result.otp.countOtp
        otpState.logOtpRequested(countOtp)
        viewModel.startTimer()
        viewModel.setRetryCount(countOtp)
      }

      result.otpForgot != null -> {
        countOtp = result.otpForgot.countOtp
        otpState.logOtpForgotPasswordRequested(countOtp)
        viewModel.startTimer()
        viewModel.setRetryCount(countOtp)
      }
    }
    // True marks this as a generate/resend result for failure logging. A null error makes
    // handleOtpResult do nothing.
    handleOtpResult(result.error, true)
  }
  private fun otpValidationResult(result: OTPResult) {
    when {
      result.otp != null -> {
        resetViewModel.fetchAllFeatureFlags()
        otpState.logOtpEntered(isSuccess = true, attemptCount = countOtp)
        otpState.logLoginSuccess()
      }

      result.forgotPasswordData != null -> {
        otpState.logOtpForgotPasswordEntered(isSuccess = true, countOtp)
        openChangePassword(result.forgotPasswordData.sessionId)
      }
    }
    handleOtpResult(result.error, false)
  }
  private fun setLoading(state: Int) {
    when (state) {
      // Only 0 shows the dialog; any other value dismisses it.
      0 -> loadingDialog?.show()
      else -> loadingDialog?.dismiss()
    }
  }

  private fun showBlockingDialog(
    errorCode: String? = null,
    model: BlockingModel? = null
  ) {
    activity?.let {
      it.hideKeyboard()
      BlockingErrorFactory.show(it, errorCode, model) {  type ->
        when (type) {

          BlockingAction.BACK_PRESSED -> {
            findNavController().popBackStack(R.id.forgot_password_fragment, false)
            updateVisibility()
          }
          BlockingAction.PRIMARY_ACTION,
          BlockingAction.CLOSE_ACTION -> {
            updateVisibility()
            findNavController().popBackStack(R.id.forgot_password_fragment, false)
          }

          else -> Unit
        }
      }
    }

  }

  private fun showServerError(ms: ResponseMetadata) {
    activity?.let {
     DialogFactory.show(
        it,
        code = ms.data,
      ) { _ ->
        when(ms.data){
          "0333"->{
            showBlockingDialog(ms.data)
          }
          "100006"->activity?.let { current -> IntentLauncher.navigateHome(current) }
          "100"->activity?.let { current -> IntentLauncher.openAppStore(current, "com.example.app") }
        }
      }
    }
  }
  private fun verifyOtp() {
    if (isFromForgot) {
      otpViewModel.validateOtpForgot(sessionId, otpCode)
    } else {
      otpViewModel.validateOtp(otpCode)
    }
  }
  private fun showExitResetSheet() {
    ValidationDialog.show(
      requireContext(),
      getString(R.string.mila_auth_minibottomsheet_label_exitreset),
      getString(R.string.mila_auth_minibottomsheet_desc_exitreset),
      AppR.mipmap.il_general_caution
    )
      .setPrimaryAction(getString(R.string.mila_auth_minibottomsheet_action_exitreset_cont)) {
        updateVisibility()
        findNavController().popBackStack(R.id.forgot_password_fragment, false)
      }.setSecondaryAction(
        getString(R.string.mila_auth_minibottomsheet_action_exitreset_cancel)
      )
      .show()
  }
  // Utility functions
  private fun getOtpTitle(): String {
    // Any verifyType other than "VERIFY_EMAIL", including the default "VERIFY_MSISDN", uses the
    // SMS title with msisdn.
    return if (verifyType == "VERIFY_EMAIL") {
      getString(R.string.mila_auth_otp_title_email, email)
    } else {
      getString(R.string.mila_auth_otp_title_sms, msisdn)
    }
  }
  private fun handleBackPress() {
    if (isFromForgot) {
      showExitResetSheet()
    } else {
      updateVisibility()
    }
  }

  private fun handleOtpResult(result: ResponseMetadata?, receivedOtpFromAlert: Boolean) {
    result?.let {
      // Every non-null error is first logged as a failed request or entry, using the current
      // countOtp. Only then is it sent to its specific handling.
      updateOtpCounter(receivedOtpFromAlert)
      when (it.data) {
        "1906" -> showBlockingDialog(errorCode = if (isFromForgot) "SP008" else "1906")
        "1907" -> {
          errorMessage = getString(R.string.mila_auth_otp_alert_wrong)
          showError(errorMessage)
        }
        "1909" -> showBlockingDialog(errorCode = if (isFromForgot) "SP007" else it.data)
        "1910" -> {
          errorMessage = getString(R.string.mila_auth_otp_alert_expired)
          showError(errorMessage)
        }
        "1911" -> showBlockingDialog(errorCode = it.data)
        else -> showServerError(it)
      }
    }
  }

  private fun updateOtpCounter(isOtpEvent: Boolean) {

    if (isFromForgot) {
      if (isOtpEvent) {
        otpState.logOtpForgotPasswordRequested(countOtp)
      } else {
        otpState.logOtpForgotPasswordEntered(isSuccess = false, attemptCount = countOtp)
      }
    } else {
      if (isOtpEvent) {
        otpState.logOtpRequested(countOtp)
      } else {
        otpState.logOtpEntered(isSuccess = false, attemptCount = countOtp)
      }
    }
  }

  private fun initObserver() {
    with(otpViewModel) {
      observe(otpResult to ::otpGenerateResult)
      // Validation results for both the login and forgot branches arrive here.
      observe(forgotOtpResult to ::otpValidationResult)
      observe(loadingVisibility to ::setLoading)
    }

    observe(resetViewModel.flags to { isShow: Boolean ->
      if (isShow  && !isFromForgot){
        navigateToHome()
      }
    })
    lifecycleScope.launch {
      blockService.eventFlow
        .filter { event -> event == DialogEvent.DISMISS_DIALOG }
        .collectLatest {
          updateVisibility()
        }
    }
  }

  private fun setupOtpView() {
    viewModel.run {
      setTitle(getOtpTitle())
      setDescription(getString(R.string.mila_auth_otp_title_code))
      // Three attempts allowed. The timer is reset to 90000L before starting, so every countdown
      // starts from full.
      setMaxRetryCount(3)
      setRetryCount(countOtp)
      resetTimer(90000L)
      startTimer()
    }
  }
  /**
   * The close button goes through the same path as system back, so the forgot flow still asks for
   * confirmation.
   */
  private fun onSubmitClick(it: View) {
     handleBackPress()
  }

  companion object Factory {

    fun newInstance(
      msisdn: String,
      email: String = "",
      countOtp: Int,
      isFromForgot: Boolean = false,
      sessionId: String = "",
      verifyType: String = "VERIFY_MSISDN"
    ): InputOtpFragment {
      val args = Bundle().apply {
        putString("ARG_MSISDN", msisdn)
        putString("ARG_EMAIL", email)
        putString("EXTRA_DATA_SESSION_ID", sessionId)
        putInt("ARG_COUNT_OTP", countOtp)
        putBoolean("ARG_IS_FROM_FORGOT", isFromForgot)
        putString("ARG_VERIFY_TYPE", verifyType)
      }
      return InputOtpFragment().apply { arguments = args }
    }
  }

  override fun initializeView(binding: ViewTemplateOtpBinding) {
   super.initializeView(binding)
    binding.closeButton.setOnClickListener {
      onSubmitClick(it)
    }
    OtpSetup.prepare()
    // Must run before setupOtpView, which passes countOtp to setRetryCount. A missing key or
    // missing arguments both give 0.
    countOtp = arguments?.getInt("ARG_COUNT_OTP") ?:0
    setupOtpView()
    initObserver()
  }

  override fun showMaxRetryError() {
    super.showMaxRetryError()
    // Uses the same codes as a "1906" response, so hitting the local retry limit looks the same as
    // a server-side lockout.
    showBlockingDialog(errorCode = if (isFromForgot) "SP008" else "1906")
  }

  override fun showOtpTimer() {
    super.showOtpTimer()
    // A resend in the login flow asks again by msisdn. The forgot flow resends against its
    // existing sessionId.
    if (!isFromForgot) {
      otpViewModel.generateOtp(msisdn)
    } else {
      otpViewModel.resendOtpForgot(sessionId)
    }
  }

  override fun submitOtp(otp: CharArray) {
    super.submitOtp(otp)
    otpCode = String(otp)
    verifyOtp()
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Intercept back button
    activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        handleBackPress()
      }
    })
  }
}
