/*
 * Runs the screen where a user creates or changes an account from a session argument. On start it
 * asks the view model to validate the session and keeps the form hidden until that result arrives;
 * the result then sets the button and toolbar labels. Field listeners send password pairs and
 * username focus to the view model, and the messages it returns show or clear field errors.
 * Submission calls the view model only after local field checks pass and the old-password flag is
 * set. Error codes from the shared error handler either route to a result screen or show a retry
 * state whose button re-runs the step named by validateErrorType.
 */
package module.feature.auth.ui.createuser

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.auth.createuser.CreateUserNavigation
import app.auth.createuser.CreateUserViewModel
import app.base.ErrorHandlingFragment
import app.constants.ResponseCodes
import ui.extensions.observeWithCallback as observe
import ui.extensions.trimSpacesOnChange
import app.datastore2.showEditTextError
import app.datastore2.validateEditTexts
import id.branero.mila.R
import id.branero.mila.auth.R as AuthR
import app.util.Logger
import app.model.ValidateCreateUserData
import module.feature.auth.databinding.FragmentCreateUserBinding
import module.feature.auth.ui.AuthActivity
import module.feature.loading.BlockLoading
import model.EmptyResponse
import module.libraries.widget.field.AbstractFieldView
import module.libraries.widget.field.WidgetFieldFreeText
import module.libraries.widget.field.WidgetFieldPass
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.ResponseMetadata
import app.bottomsheet.BottomSheetContent
import app.bottomsheet.BottomSheetHelper
import app.bottomsheet.SheetAction
import app.validation.InputValidator
import app.validation.hasDigit
import app.validation.hasSymbol
import app.validation.hasUpperCase
import app.validation.isAtLeastFive
import app.ui.ext.setVisibleOrGone

class CreateUserFragment : ErrorHandlingFragment<FragmentCreateUserBinding, CreateUserViewModel>() {

    companion object

    /**
     * Read from the fragment arguments on first use; a missing key gives an empty string, which is
     * still sent to validation and submission.
     */
    val session by lazy { arguments?.getString("session").orEmpty() }
    private val loadingDialog by lazy { BlockLoading.create(requireContext(), getString(R.string.mila_common_blocking_loading_label)) }
    /**
     * Null until the validation result arrives, so resolveResultType treats an early call as a
     * create flow.
     */
    private var validateData: ValidateCreateUserData? = null
    /**
     * submitForm only proceeds once this is true, and it is only set in showErrorConfirmPassword
     * when the view model reports the equal-old-password message; nothing here sets it back to
     * false.
     */
    private var oldPasswordError: Boolean = false
    /**
     * Names the step that the retry button re-runs; keeping "VALIDATE_TYPE_ERROR" also keeps the
     * form hidden while the error state is toggled off.
     */
    private var validateErrorType: String = "VALIDATE_TYPE_ERROR"

    override val viewModel: CreateUserViewModel by viewModel()

    override fun inflateBinding(container: ViewGroup?) = FragmentCreateUserBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentCreateUserBinding) {
        setupViews(binding)
        // Each pair links a LiveData source to its handler: the submit-result stream fills the
        // form and the validation-result stream navigates on success.
        observe(viewModel.loadingVisibility to ::setLoading)
        observe(viewModel.getSubmitResultLive() to ::handleValidateCreateUser)
        observe(viewModel.getValidationResult() to ::handleSubmitCreateUser)
        observe(viewModel.getPasswordMessage() to ::showErrorConfirmPassword)
        observe(viewModel.getUsernameMessage() to ::showErrorUsernameTaken)
        observePasswordValidation(Pair(binding.edtPassword, binding.editRetypePassword))
        observeUsernameFocus(binding.edtUsername)
    }

    private fun setupViews(binding: FragmentCreateUserBinding) {
        setupEmptyState()
        // Validation is started before the form is shown; svContent stays gone until
        // handleValidateCreateUser makes it visible.
        viewModel.validateCreateUser(session)
        viewModel.logout()
        binding.svContent.setVisibleOrGone(false)
        
        binding.edtUsername.editText.trimSpacesOnChange()
        binding.edtPassword.editText.trimSpacesOnChange()
        binding.editRetypePassword.editText.trimSpacesOnChange()

        binding.btnSubmit.setOnClickListener { submitForm(binding) }
        // Matches the upper bound of the 8..20 range checked in isPasswordValid, so the field
        // cannot take a password that fails on length alone for being too long.
        binding.edtPassword.setMaxLength(20)
        binding.editRetypePassword.setMaxLength(20)
    }

    private fun setupEmptyState() = viewBinding.noConnectionState.apply {
        setTitle(R.string.error_common_failed_load_page_title)
        setDescription(R.string.error_common_failed_load_page_description)
        setImage(R.mipmap.image_no_internet_connection)
        // Hides the error state first, then reloads with the last stored type, so a retry after a
        // submit failure re-submits instead of re-validating.
        setActionButton(getString(R.string.error_common_failed_load_page_action)) {
            setNoConnectionVisible(false); handleReload(validateErrorType)
        }
    }

    private fun observePasswordValidation(fields: Pair<WidgetFieldPass, WidgetFieldPass>) {
        // Each change sends the current password and its confirmation, but only when the
        // confirmation field already has text, so typing the first password alone raises no
        // mismatch message.
        fields.first.onChangedListener { if (fields.second.text.isNotEmpty()) viewModel.validatePasswordChange(this, fields.second.text) }
        fields.second.onChangedListener { if (isNotEmpty()) viewModel.validatePasswordChange(fields.first.text, this) }
    }

    private fun observeUsernameFocus(username: WidgetFieldFreeText) {
        // Only gaining focus triggers the call, passing null rather than an error.
        username.setOnFocusChangeListener { hasFocus -> if (hasFocus) viewModel.handleUsernameCheck(null) }
    }

    private fun submitForm(binding: FragmentCreateUserBinding) {
        binding.let {
            // Submission needs both the result of validateEditTexts over all three fields, mapped
            // by createFieldErrorMapper, and oldPasswordError being true.
            if (!validateEditTexts(arrayOf(it.edtUsername, it.edtPassword, it.editRetypePassword), ::createFieldErrorMapper) && oldPasswordError) {
                viewModel.submitCreateUser(session, viewBinding.edtUsername.text, viewBinding.edtPassword.text)
            }
        }
    }

    // Returns the error message for the field, or 0 when the field is valid
    private fun createFieldErrorMapper(field: AbstractFieldView<*>) = when (field.id) {
        // Any uppercase character rejects the username, whatever its length.
        viewBinding.edtUsername.id -> if (isUsernameValid()) 0 else AuthR.string.mila_auth_register_username_validator_minimum_char_error
        viewBinding.edtPassword.id -> if (isPasswordValid()) 0 else AuthR.string.mila_auth_register_new_password_description_validator
        viewBinding.editRetypePassword.id -> if (isRetypePasswordMismatch()) AuthR.string.mila_auth_register_retype_password_error_validator else 0
        else -> 0
    }

    private fun isUsernameValid() = requireContext().isAtLeastFive(viewBinding.edtUsername.text) && !hasUpperCase(viewBinding.edtUsername.text)

    private fun isPasswordValid(): Boolean {
        val num = viewBinding.edtPassword.text
        // All five checks must hold; for example "Abc123" fails on length alone, since 6 is
        // outside 8..20.
        return num.length in 8..20 && InputValidator.isValidPassword(num) && hasUpperCase(num) && hasDigit(num) && !hasSymbol(num)
    }

    /**
     * Compares the texts exactly; spaces are already removed on change, so they cannot cause a
     * mismatch.
     */
    private fun isRetypePasswordMismatch() = viewBinding.editRetypePassword.text != viewBinding.edtPassword.text
    /**
     * Any value other than View.VISIBLE, including INVISIBLE, dismisses the dialog.
     */
    private fun setLoading(it: Int) { if (it == View.VISIBLE) loadingDialog?.show() else loadingDialog?.dismiss() }
    private fun resolveResultType(): String = if (validateData?.stateUser == ValidateCreateUserData.getChangeState()) ResultCreateUserFragment.updateUserStatus else ResultCreateUserFragment.createUserStatus
    /**
     * A null response does nothing; a non-null one goes to the result screen with success status
     * and the create or update type.
     */
    private fun handleSubmitCreateUser(it: EmptyResponse?) { if (it != null) findNavController().navigate(CreateUserNavigation.actionToSuccess(ResultCreateUserFragment.successStatus, resolveResultType())) }
    private fun handleValidateCreateUser(data: ValidateCreateUserData) {
        validateData = data
        // The cast below requires the host activity to be an AuthActivity, or it throws
        // ClassCastException.
        viewBinding.svContent.setVisibleOrGone(true)
        viewBinding.btnSubmit.text = getString(if (data.stateUser == ValidateCreateUserData.getChangeState()) AuthR.string.mila_auth_register_change_account_toolbar_label else AuthR.string.mila_registlink_form_action_create_account)
        (activity as AuthActivity).apply { showAppBar(); setToolbarTitle(getString(if (data.stateUser == ValidateCreateUserData.getChangeState()) AuthR.string.mila_auth_register_change_account_toolbar_label else AuthR.string.mila_registlink_form_label_appbar)) }
    }

    private fun showErrorConfirmPassword(it: Int) {
        // The equal-old-password message clears both password errors; any other message id is
        // shown on the confirmation field.
        if (it == AuthR.string.mila_auth_register_new_password_equal_old_password) { oldPasswordError = true; viewBinding.run { editRetypePassword.hideError(); edtPassword.hideError() } }
        else showEditTextError(viewBinding.editRetypePassword, it)
    }

    private fun showErrorUsernameTaken(it: Int) {
        // Only the username-taken id shows an error; any other id clears it.
        if (it == AuthR.string.mila_auth_register_username_already_taken) viewBinding.edtUsername.setErrorText(getString(AuthR.string.mila_auth_register_username_already_taken)) else viewBinding.edtUsername.hideError()
    }

    private fun setNoConnectionVisible(it: Boolean) {
        viewBinding.run {
            noConnectionState.setVisibleOrGone(it)
            // The form is shown only when the error state is hidden and the last reload type is
            // not "VALIDATE_TYPE_ERROR", so a failed validation never reveals an empty form.
            svContent.setVisibleOrGone(validateErrorType != "VALIDATE_TYPE_ERROR" && !it)
        }
        (activity as AuthActivity).let { authActivity -> if (it) authActivity.hideAppBar() else authActivity.showAppBar() }
    }

    override fun handleGeneralError(error: ResponseMetadata) {
        // The three SP codes route to the result screen with expired, not-found or inactive
        // status; "14" goes to the username check; codes in ResponseCodes.httpCodes show the retry
        // state; anything else falls to the base handler.
        when (error.data) {
            "SP009" -> findNavController().navigate(CreateUserNavigation.actionToSuccess(ResultCreateUserFragment.expiredStatus, resolveResultType()))
            "SP011" -> findNavController().navigate(CreateUserNavigation.actionToSuccess(ResultCreateUserFragment.notFoundStatus, resolveResultType()))
            "SP010" -> findNavController().navigate(CreateUserNavigation.actionToSuccess(ResultCreateUserFragment.inactiveStatus, resolveResultType()))
            "14" -> viewModel.handleUsernameCheck(error)
            else -> if (error.data in ResponseCodes.httpCodes) setNoConnectionVisible(true) else super.handleGeneralError(error)
        }
    }
    /**
     * The type is stored before acting, so a later setNoConnectionVisible call and the retry
     * button both use it; unknown types go to the base implementation.
     */
    override fun handleReload(type: String) { validateErrorType = type; if (type == "VALIDATE_TYPE_ERROR") viewModel.validateCreateUser(session) else if (type == "SUBMIT_TYPE_ERROR") submitForm(viewBinding) else super.handleReload(type) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so this callback is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    val content = BottomSheetContent(
                        getString(AuthR.string.mila_auth_register_cancel_confirm_bottom_sheet_title),
                        getString(AuthR.string.mila_auth_register_cancel_confirm_bottom_sheet_description),
                        R.mipmap.il_large_graphicon_logout,
                        getString(AuthR.string.mila_auth_register_cancel_confirm_bottom_sheet_button_cancel_label),
                        getString(AuthR.string.mila_auth_register_cancel_confirm_bottom_sheet_button_ok_label)
                    )
                    BottomSheetHelper.show(requireActivity(), content) { action ->
                        if (action == SheetAction.SECONDARY_ACTION) {
                            // The secondary action pops back to the login destination inclusively;
                            // if that destination is not on the back stack, it navigates to login
                            // instead.
                            if (!findNavController().popBackStack(AuthR.id.login_fragment, true)) {
                                findNavController().navigate(AuthR.id.action_create_user_fragment_to_login_fragment)
                            }
                        }
                    }
                } catch (e: Exception) { Logger.error("CreateUserFragment", e.toString(), e) }
            }
        })
    }
}
