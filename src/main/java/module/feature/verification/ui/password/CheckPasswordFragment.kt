package module.feature.verification.ui.password

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import app.base.ActionBaseFragment
import app.bottomsheet.DialogFactory
import app.createpin.navigation.CreatePinNavigator
import app.model.CheckPasswordResult
import app.resources3.ResponseMetadata
import id.branero.mila.verification.R
import module.feature.verification.databinding.FragmentCheckPasswordBinding
import module.libraries.common.widget.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import verification.password.viewmodel.CheckPasswordViewModel

/**
 * The checkPasswordFragment destination of verification_nav. With FOR_PIN_EXTRAS the password is
 * checked on the server (CheckPasswordViewModel) for a PIN session id. As the start destination
 * (EXTRA_NAVIGATE_TO 104) it answers the caller of VerificationActivity with PASSWORD_EXTRAS and
 * SESSION_ID_EXTRAS, as CheckPasswordActivity does; reached inside the graph (re-create PIN, 103)
 * it goes on to the PIN screen with the session id.
 */
class CheckPasswordFragment : ActionBaseFragment<FragmentCheckPasswordBinding, CreatePinNavigator>() {

    private val viewModel: CheckPasswordViewModel by viewModel()

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.create(requireActivity())
    }

    private val isForPin: Boolean by lazy {
        arguments?.getBoolean("FOR_PIN_EXTRAS", false) ?: false
    }

    override fun inflateBinding(container: ViewGroup?): FragmentCheckPasswordBinding =
        FragmentCheckPasswordBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentCheckPasswordBinding) {
        super.initializeView(binding)

        binding.textPasswordLabel.text = if (isForPin) getString(R.string.mila_verifications_pin_desc_password)
        else getString(R.string.mila_verifications_desc_input_password)

        // An empty password cannot be confirmed.
        binding.inputPassword.editText.doAfterTextChanged {
            binding.buttonConfirm.isEnabled = !it.isNullOrEmpty()
        }

        binding.buttonConfirm.setOnClickListener {
            val password = binding.inputPassword.text
            // Only the PIN flow checks the password on the server; otherwise it is returned as entered.
            if (isForPin) viewModel.checkPassword(password) else finishWith(password, null)
        }

        viewModel.getPasswordResult().observe(viewLifecycleOwner) { result: CheckPasswordResult ->
            finishWith(binding.inputPassword.text, result.sessionId)
        }
        viewModel.events.observe(viewLifecycleOwner) { error: ResponseMetadata ->
            activity?.let { DialogFactory.show(it, error.code) }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { loading: Boolean ->
            if (loading) loadingDialog.show() else loadingDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        requireToolbarController().setToolbarTitle(getString(R.string.mila_verifications_pin_label_create))
    }

    private fun finishWith(password: String, sessionId: String?) {
        if (sessionId != null && findNavController().previousBackStackEntry != null) {
            requireAction().navigateToPage(R.id.pinMilaFragment, bundleOf("SESSION_ID_EXTRAS" to sessionId))
        } else {
            val data = Intent()
            data.putExtra("PASSWORD_EXTRAS", password)
            data.putExtra("SESSION_ID_EXTRAS", sessionId)
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }
    }
}
