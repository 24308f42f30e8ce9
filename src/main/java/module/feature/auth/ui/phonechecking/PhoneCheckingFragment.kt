/*
 * Collects a phone number, checks it locally, rewrites a leading 0 as 62 and hands it to the view
 * model. The view model's three LiveData streams then drive the rest: a loading dialog, an error
 * dialog, or navigation to registration. A remote config flag decides whether the form or a
 * "registration disabled" empty state is shown.
 */
package module.feature.auth.ui.phonechecking

import android.view.View
import android.view.ViewGroup
import app.base.ActivityNavigationFragment
import appcontext.AppContextHolder
import app.bottomsheet.DialogFactory
import ui.extensions.hide
import ui.extensions.observeWithCallback
import ui.extensions.show
import app.flags.OptionFlag
import id.branero.mila.auth.R
import app.launcher.IntentLauncher
import app.model.MsisdnResult
import module.feature.auth.databinding.FragmentPhoneCheckingBinding
import module.feature.auth.ui.AuthActivity
import app.resources3.ResponseMetadata
import module.libraries.common.widget.LoadingDialog
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import auth.phonecheck.PhoneCheckingDirections
import auth.phonecheck.PhoneCheckingViewModel
import remoteconfig.getRemoteConfig
import app.validation.validatePhoneNumber

class PhoneCheckingFragment :
    ActivityNavigationFragment<FragmentPhoneCheckingBinding>() {
    private val tag = PhoneCheckingFragment::class.java.simpleName
    /**
     * Lazy caches its first result, so if there was no context on first access the dialog stays
     * null and loading calls do nothing.
     */
    private val loadingDialog: LoadingDialog? by lazy {
        context?.run { LoadingDialog.Factory.create(this) }
    }

    /**
     * Holds the number as last submitted, after the 0 to 62 rewrite; openRegisterPage passes this
     * field to registration.
     */
    private var phoneNumber = ""

    override fun shouldSecureWindow(): Boolean {
        return false
    }

    override fun inflateBinding(container: ViewGroup?): FragmentPhoneCheckingBinding {
        return FragmentPhoneCheckingBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModel<PhoneCheckingViewModel>()

    override fun initializeView(binding: FragmentPhoneCheckingBinding) {
        with(viewBinding) {
            (activity as AuthActivity).apply {
                showAppBar()
                setToolbarTitle(getString(R.string.mila_auth_registration_title_new_register))
            }

            setPhoneInputType()

            // Each pair binds a LiveData stream to the handler called with its values.
            observeWithCallback(viewModel.loadingVisibility to ::setLoading)
            observeWithCallback(viewModel.checkResultLiveData to ::showErrorDialog)
            observeWithCallback(viewModel.uiStateLiveData to ::openRegisterPage)

            buttonNext.setOnClickListener {
                onNextClicked(it)
            }

            // Runs after the observers are registered, so the form may show before the flag
            // resolves.
            updateRegistrationView()
        }
    }

    private fun updateRegistrationView(){

        val holder = AppContextHolder
        holder.getRemoteConfig().fetchAndActivate().addOnCompleteListener {
            // The fetch completes asynchronously and can finish after the view is destroyed, so
            // binding access is skipped then.
            if (view == null) return@addOnCompleteListener
            val isEnabled = holder.getRemoteConfig().getBoolean("is_registration_enabled")
            if (isEnabled){
                showRegisterEnabledState()
            }else{
                showRegisterDisabledState()
            }
        }
    }
    /**
     * Besides hiding the form, this replaces the toolbar title set in initializeView.
     */
    private fun showRegisterDisabledState() {
        with(viewBinding){
            contentLayout.hide()
            buttonNext.hide()
            emptyStateRegisterDisable.show()
        }
        (activity as AuthActivity).setToolbarTitle(getString(R.string.mila_auth_emptystate_title_register))
    }

    private fun showRegisterEnabledState() {
        with(viewBinding){
            contentLayout.show()
            buttonNext.show()
            emptyStateRegisterDisable.hide()
        }
    }
    private fun setPhoneInputType() {
        viewBinding.edittextPhone.setInputType(OptionFlag.InputType.PHONE)
    }

    private fun onNextClicked(view: View) {
        submitPhoneNumber()
    }

    private fun submitPhoneNumber() {
        with(viewBinding) {
            // Stored before validation, so even an invalid entry overwrites the last value.
            phoneNumber = edittextPhone.text
            activity?.let { act ->
                val phoneNumberError = act.validatePhoneNumber(phoneNumber)
                // A non-empty message means the number is invalid; it is shown on the field and
                // checkPhone is not called.
                if (phoneNumberError.isNotEmpty()) {
                    edittextPhone.setErrorMessage(phoneNumberError)
                } else {
                    // Swap the leading 0 for the country code 62
                    if (phoneNumber.startsWith("0")) phoneNumber =
                        phoneNumber.replaceFirst("0", "62")
                    viewModel.checkPhone(phoneNumber)
                }
            }
        }
    }

    /**
     * The navigation argument comes from the phoneNumber field, not from the emitted result.
     */
    private fun openRegisterPage(msisdn: MsisdnResult) {
        val direction = PhoneCheckingDirections.actionToRegister(phoneNumber)
        findNavController().navigate(direction)
    }

    private fun setLoading(visibility: Int) {
        // Any value other than VISIBLE, such as GONE or INVISIBLE, dismisses the dialog.
        if (visibility == View.VISIBLE) {
            loadingDialog?.show(getString(R.string.mila_auth_login_action_desc_loading))
        } else {
            loadingDialog?.dismiss()
        }
    }

    private fun showErrorDialog(error: ResponseMetadata) {
        activity?.let { context ->

            DialogFactory.showDialog(
                context,
                error.data,
                navigator = getNavigator(),
                onAction = {
                    if (error.data == "100") activity?.let { act ->
                        IntentLauncher.openAppStore(act, "com.example.app")
                    }
                }
            )
        }
    }
}
