/*
 * Runs a username and password login screen, enabling the login button only while every bound
 * field has text and sending the typed values to the view model's login. Results come back through
 * the LiveData observers registered in initializeView. A session that needs OTP asks the OTP view
 * model for a code and opens the OTP dialog. A plain success fetches feature flags and a token,
 * and a later true flags value opens HomeActivity. Server errors pass through handleGeneralError,
 * where code 406 runs a WorkManager refresh-key request and then repeats login with usernameValue
 * and passwordValue, which only submitLogin sets.
 */
package module.feature.auth.ui.login

import auth.analytics.AuthAnalytics
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.base.ErrorHandlingFragment
import app.bottomsheet.DialogResult
import app.ui.base.ResultCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ui.extensions.addTextChangeListener
import ui.extensions.hideKeyboard
import ui.extensions.observeWithCallback
import ui.extensions.trimSpacesOnChange
import formatting.HtmlFormatter
import app.fragment.FragmentTransactionBuilder
import id.branero.mila.auth.R
import id.branero.mila.firebase.remoteconfig.RemoteConfigUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import auth.navigation3.NavigationActions
import auth.navigation3.LoginViewModel
import app.model.AuthSession
import module.feature.auth.databinding.FragmentLoginBinding
import module.feature.auth.ui.AuthActivity
import app.otp.InputOtpFragment
import app.otp.InputOtpViewModel
import app.otp.OTPResult
import module.feature.home.ui.home.HomeActivity
import module.feature.loading.BlockLoading
import module.libraries.common.widget.MilaInputText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import util.orFalse
import app.viewmodel2.FirebaseViewModel
import app.viewmodel2.FlaggingViewModel
import app.analytics.ViewUtils
import id.branero.mila.R as MilaR

/**
 * Login screen that signs the user in with username and password
 * and starts OTP verification when the login result requires it.
 */
class LoginFragment : ErrorHandlingFragment<FragmentLoginBinding, LoginViewModel>() {
    /**
     * Screen name passed to ViewUtils.trackScreen in onViewCreated.
     */
    private val tag = LoginFragment::class.java.simpleName
    private val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Generates OTP codes for OTP-required sessions; its otpResult drives handleOtpGenerateResult.
     */
    private val otpViewModel by viewModel<InputOtpViewModel>()
    /**
     * After a non-OTP login it fetches feature flags, and its flags LiveData emitting true is what
     * opens the home screen.
     */
    private val forgotPassViewModel by viewModel<FlaggingViewModel>()
    private val loginTrackerViewModel by viewModel<FirebaseViewModel>()

    private val remoteConfig by lazy {
        Firebase.remoteConfig
    }

    private val dialogController by lazy {
        FragmentTransactionBuilder(requireActivity())
    }

    /**
     * Built once with an empty message; if the activity is null on first access the lazy value
     * stays null, and showLoading and dismissLoading then do nothing.
     */
    private val loadingBlock by lazy {
        activity?.let { BlockLoading.create(it, "") }
    }
    /**
     * Fields that must all be non-empty for the login button to be enabled; filled by
     * bindInputTexts.
     */
    private val inputTexts = mutableListOf<MilaInputText>()
    private val analyticsTracker by inject<AuthAnalytics>()
    /**
     * Set in handleLoginResult before generateOtp is called, and read again by
     * handleOtpGenerateResult to build the OTP dialog, so that path must run first.
     */
    private lateinit var msisdn: String
    /**
     * Copies of the last submitted credentials, reused by the retries in handleOtpState and
     * handleGeneralError; they start empty until submitLogin runs.
     */
    private var usernameValue = ""
    private var passwordValue = ""
    /**
     * WorkManager instance used to enqueue and watch the refresh-key request on a 406 error.
     */
    private val appSettings by lazy { WorkManager.getInstance(requireContext()) }

    /**
     * Provides reference to fragment view model
     */
    override val viewModel: LoginViewModel
        get() = loginViewModel

    /**
     * Inflates the fragment's view binding.
     *
     * @param container Parent view that the fragment's UI should be attached to
     */
    override fun inflateBinding(container: ViewGroup?): FragmentLoginBinding =
        FragmentLoginBinding.inflate(layoutInflater)

    /**
     * Controls whether to enables secure flag to the Window
     *
     * Returns [Boolean] indicates whether the window is secure
     */
    override fun shouldSecureWindow(): Boolean = false

    /**
     * Updates UI according to flag value to display / hide
     * forgot password button
     */
    private fun updateForgotPasswordVisibility() {
        // Called from setupViews and again from the remote config completion callback; any
        // exception is only printed and the visibility stays as it was.
        try {
            viewBinding.buttonForgetPassword
                .visibility = if (isForgotPassFeatureEnabled()) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Updates log in button state to enable/disable depending on
     * input values on [MilaInputText]
     */
    private fun updateSubmitButtonState() {
        // Counts the non-empty fields. With username filled and password empty, 1 != 2 and the
        // button is disabled; with no bound fields, 0 == 0 and it is enabled.
        val filledInputs = mutableListOf<MilaInputText>()
        inputTexts.filter { it.text.isNotEmpty() }
            .forEach {
                filledInputs.add(it)
            }

        viewBinding.buttonLogin.isEnabled = filledInputs.size == inputTexts.size
    }

    /**
     * Dismisses the loading indicator if any.
     */
    private fun dismissLoading() {
        loadingBlock?.dismiss()
    }

    /**
     * Sets the "register" label
     */
    private fun setRegisterLabel() {
        try {
            // Each part gets its own color, passed as the decimal string of the resolved color
            // int; the two parts are joined by a space and parsed as HTML in legacy mode.
            val noAccountTxt = HtmlFormatter.wrapInColor(
                getString(R.string.mila_auth_login_label_no_account),
                ContextCompat.getColor(requireContext(), MilaR.color.black_50).toString()
            )
            val registerTxt = HtmlFormatter.wrapInColor(
                getString(R.string.mila_auth_login_action_register),
                ContextCompat.getColor(requireContext(), MilaR.color.red_40).toString()
            )
            viewBinding.buttonRegister.text =
                HtmlCompat.fromHtml(
                    noAccountTxt + " " + registerTxt,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the error of an OTP result to [handleGeneralError],
     * replacing the codes 1906, 1909 and 1911 with 1999.
     *
     * @param otpResult
     * [OTPResult] Response from server
     */
    private fun handleErrorResult(otpResult: OTPResult) {
        // Does nothing when the result has no error. For example, "1909" becomes "1999", which
        // matches no custom case in handleGeneralError and so reaches the superclass handler.
        otpResult.error?.let { meta ->
            when (meta.data) {
                "1906",
                "1909",
                "1911" -> {
                    val evError = ResponseMetadata("1999")
                    handleGeneralError(evError)
                }

                else -> handleGeneralError(meta)
            }
        }
    }

    private fun handleLoadingResult(loadingState: Int, description: String) {
        // State 0 shows the loading block with the description, and every other value dismisses
        // it.
        when (loadingState) {
            0 -> showLoading(description)
            else -> dismissLoading()
        }
    }

    private fun handleOtpState(otpState: WorkInfo?) {
        // A null WorkInfo falls to the else branch. Enqueued or running shows loading, success
        // dismisses it and repeats login with the stored credentials, and failed, blocked or
        // cancelled only dismiss.
        when (otpState?.state) {
            WorkInfo.State.ENQUEUED,
            WorkInfo.State.RUNNING -> {
                val content = "invalidate key"
                showLoading(content)
            }

            WorkInfo.State.SUCCEEDED -> {
                dismissLoading()
                viewModel.login(usernameValue, passwordValue)
            }

            else -> dismissLoading()
        }
    }


    private fun observeOtpState() {
        // Enqueues the request and then observes its WorkInfo by id, with the fragment itself as
        // lifecycle owner; each 406 error registers another observer.
        appSettings.enqueue(viewModel.getRefreshKeyRequest())
        appSettings.getWorkInfoByIdLiveData(viewModel.getRefreshKeyRequest().id)
            .observe(this, ::handleOtpState)
    }


    /**
     * Applies the given transformation to the password input
     */
    private fun setFormToPasswordView(transformation: TransformationMethod) {

        // Moving the cursor to the end keeps it after the text once the masking method is swapped.
        viewBinding.edittextPassword.editText.apply {
            transformationMethod = transformation
            setSelection(length())
        }

    }

    /**
     * Updates password visibility button as toggle
     * @param isVisible
     * [Boolean]
     *      `true` Shows the password
     *      `false` hides the password
     */
    private fun setPasswordButtonLabel(isVisible: Boolean) {
        // The label names the next action, so a visible password shows the hide text.
        viewBinding.buttonSeePassword.text = when {
            isVisible -> getString(R.string.mila_auth_login_action_hide_password)
            else -> getString(R.string.mila_auth_login_action_show_password)
        }
    }

    /**
     * Updates password input value accordingly
     * @param password
     * [String]
     */
    private fun setPasswordValue(password: String) {
        viewBinding.edittextPassword.text = password
    }

    /**
     * Add text input to our collection
     * @param editText [MilaInputText] the text input
     */
    private fun bindInputTexts(vararg editText: MilaInputText) {
        when {
            // Clearing first makes the list hold exactly this call's fields, so the count check in
            // updateSubmitButtonState compares against them.
            inputTexts.isNotEmpty() -> inputTexts.clear()
        }
        inputTexts.addAll(editText)

        for (text in editText) {
            // Each edit re-evaluates the login button state.
            text.editText.addTextChangeListener {
                updateSubmitButtonState()
            }
        }
    }

    /**
     * Updates username input value accordingly
     * @param username
     * [String]
     */
    private fun setUsernameValue(username: String) {
        viewBinding.edittextUsername.text = username
    }

    /**
     * Sets up all behaviour of views.
     */
    private fun setupViews() {
        viewBinding.edittextUsername.editText.trimSpacesOnChange()
        viewBinding.edittextPassword.editText.trimSpacesOnChange()
        bindInputTexts(
            viewBinding.edittextUsername,
            viewBinding.edittextPassword
        )
        setRegisterLabel()

        viewBinding.apply {
            // The password starts masked; toggling goes through the view model, and the
            // transformation it emits returns through setFormToPasswordView.
            edittextPassword.editText
                .transformationMethod = PasswordTransformationMethod()

            buttonSeePassword.setOnClickListener {
                togglePasswordVisibility()
            }
            updateForgotPasswordVisibility()
            buttonForgetPassword.setOnClickListener {
                navigateToForgotPassword()
            }
            buttonRegister.setOnClickListener {
                navigateToRegister()
            }
            buttonLogin.setOnClickListener {
                submitLogin()
            }
        }
    }

    private fun isForgotPassFeatureEnabled(): Boolean {
        // Reads the currently active remote config value; until fetchAndActivate succeeds this is
        // the default, which Firebase gives as false for an unknown key.
        return remoteConfig
            .getBoolean("is_forgot_pass_feature_enabled").orFalse()
    }

    private fun isNewForgotPassFeatureEnabled(): Boolean {
        return remoteConfig
            .getBoolean(RemoteConfigUtil.KEY_IS_NEW_FORGOT_PASS_FEATURE_ENABLED_V2).orFalse()
    }

    /**
     * Navigates user to forgot password screen
     */
    private fun navigateToForgotPassword() {
        // Stores the current field text in the view model; the username and password observers in
        // initializeView write these values back into the fields.
        viewModel.apply {

            setUsername(viewBinding.edittextUsername.text)
            setPassword(viewBinding.edittextPassword.text)
        }

        context?.let { it.hideKeyboard() }
        analyticsTracker.logForgotPasswordClicked()

        // The remote config flag chooses between the new and the previous forgot password flow
        try {
            // The second flag picks the destination; any navigation exception, such as an
            // unexpected current destination, is only printed.
            if(isNewForgotPassFeatureEnabled()) {
                findNavController()
                    .navigate(NavigationActions.getForgotPasswordAction())
            } else {
                findNavController()
                    .navigate(NavigationActions.getOldForgotPasswordAction())
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Invokes [LoginViewModel.login] operation
     */
    private fun submitLogin() {
        // The values captured here are the ones later retries send again.
        requireContext().hideKeyboard()
        usernameValue = viewBinding.edittextUsername.text
        passwordValue = viewBinding.edittextPassword.text
        viewModel.login(usernameValue, passwordValue)
    }

    /**
     * Navigates user to registration screen
     */
    private fun navigateToRegister() {
        viewModel.apply {
            setUsername(viewBinding.edittextUsername.text)
            setPassword(viewBinding.edittextPassword.text)
        }
        context?.let { it.hideKeyboard() }
        analyticsTracker.logRegisterClicked()
        try {
            findNavController()
                .navigate(NavigationActions.getPhoneCheckingAction())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Displays loading indicator with message
     * @param message [String] to displays as description
     * below loading indicator
     */
    private fun showLoading(message: String) {
        // Does nothing when the loading block could not be created.
        loadingBlock?.run {
            setMessage(message)
            show()
        }
    }

    private fun togglePasswordVisibility() {
        // Sends the current transformation so the view model can work out the toggled one; the new
        // method and the visibility flag come back through their observers.
        viewModel.togglePasswordVisibility(viewBinding.edittextPassword.editText.transformationMethod)
    }

    private fun navigateToHome() {
        // Finishing the activity keeps back navigation from returning to login.
        startActivity(Intent(context, HomeActivity::class.java))
        activity?.finish()
    }

    private fun handleLoginResult(authSession: AuthSession) {
        // An OTP session starts code generation and the dialog opens later from the OTP result.
        // Otherwise this only starts the flag and token fetches, and navigation waits for the
        // flags LiveData.
        if (authSession.isOtp) {
            msisdn = authSession.user.msisdn
            otpViewModel.generateOtp(msisdn)
            analyticsTracker.logLoginClicked(true)
        } else {
            forgotPassViewModel.fetchAllFeatureFlags()
            loginTrackerViewModel.fetchFirebaseToken()
            analyticsTracker.logLoginClicked(false)
            analyticsTracker.logLoginSuccess()
        }
    }

    /**
     * Sets up the views and the data observers.
     *
     * @param binding      reference to view binding
     */
    override fun initializeView(binding: FragmentLoginBinding) {
        // The remote config fetch is started from a coroutine on the IO dispatcher. The completion
        // listener is attached without an executor, so the Task API runs it on the main thread,
        // where the button visibility is refreshed after a successful fetch and activation.
        lifecycleScope.launchWhenCreated {
            launch(Dispatchers.IO) {
                remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        isForgotPassFeatureEnabled()
                        isNewForgotPassFeatureEnabled()
                        updateForgotPasswordVisibility()
                    }
                }
            }
        }
        (activity as AuthActivity).hideAppBar()
        // Views are wired before the observers are registered, so values the observers deliver
        // land in fields that are already bound.
        setupViews()
        viewModel.apply {
            observeWithCallback(
                getPasswordVisibleLiveData()
                    to ::setPasswordButtonLabel
            )
            observeWithCallback(getUsernameLiveData() to ::setUsernameValue)
            observeWithCallback(getPasswordLiveData() to ::setPasswordValue)
            observeWithCallback(
                getPasswordTransformation() to ::setFormToPasswordView
            )

            // Maps the view model's integer loading state to show or dismiss, with the login
            // loading description.
            observeWithCallback(
                loadingVisibility to { state: Int ->
                    handleLoadingResult(state, getString(R.string.mila_auth_login_action_desc_loading))
                }
            )
            observeWithCallback(
                getLoginResultLiveData() to ::handleLoginResult
            )
        }

        // Only a true flags value opens the home screen; false is ignored.
        observeWithCallback(
            forgotPassViewModel
                .flags to { flags: Boolean ->
                    when {
                        flags -> navigateToHome()
                    }
                }
        )


        otpViewModel.apply {
            observeWithCallback(otpResult to ::handleOtpGenerateResult)
        }
    }

    private fun handleOtpGenerateResult(otpResult: OTPResult) {
        // The dialog opens only when an OTP is present. The error is checked separately below, so
        // a result with both shows the dialog and handles the error.
        otpResult.otp?.apply {
            dialogController.withFeature(
                InputOtpFragment.newInstance(
                    msisdn,
                    countOtp = countOtp
                )
            ) {
                // The result of the OTP dialog is not used here
                object : ResultCallback<CharArray> {
                    /**
                     * The OTP dialog's result is not used here.
                     */
                    override fun onResult(result: CharArray) {
                        /* Ignore */
                    }
                }
            }
        }
        otpResult.error?.let {
            handleErrorResult(otpResult)
        }
    }

    /**
     * Handles server error codes that need a custom reaction
     * and falls back to the default handler for all others.
     * @param error meta data to be parsed and show custom handle server errors
     */
    override fun handleGeneralError(error: ResponseMetadata) {
        // "04" goes to forgot password on any dialog action. The listed codes retry login with the
        // stored credentials only on the primary action, so "0333" plus primary resends
        // usernameValue. "406" starts the refresh-key flow, and every other code goes to the
        // superclass.
        when (error.data) {
            "04" -> {
                handleErrorWithBottomSheet(error) { _, _ ->
                    navigateToForgotPassword()
                }
            }
            "400", "404", "408", "0333", "100007" -> {
                handleErrorWithBottomSheet(error) { action, _ ->
                    if (action == DialogResult.PRIMARY_ACTION) {
                        viewModel.login(usernameValue, passwordValue)
                    }
                }
            }
            "406" -> observeOtpState()
            else -> super.handleGeneralError(error)
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records a screen view named by the class's simple name.
        ViewUtils.trackScreen(requireActivity(), tag)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume so the window is neither resized nor panned when the keyboard
        // opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

}
