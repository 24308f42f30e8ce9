/*
 * Shows the closing screen of either the forgot-password or the registration flow, chosen by the
 * type navigation argument. When the base class initializes the view, setupView hides the
 * AuthActivity app bar. It then fills the title, description, illustration, button label and
 * toolbar title from a single isForgotType check. The enter button runs the same login navigation
 * action in both cases.
 */
package module.feature.auth.ui.result

import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.navigation.NavigationActions
import app.auth.navigation.ResultFragmentArgs
import app.base.ActivityNavigationFragment
import id.branero.mila.auth.R
import id.branero.mila.R as resCommon
import module.feature.auth.databinding.FragmentResultBinding
import module.feature.auth.ui.AuthActivity

class ResultFragment : ActivityNavigationFragment<FragmentResultBinding>() {
    /**
     * These are the values compared with args.type; any type other than TYPE_FORGOT_PASS,
     * including TYPE_REGISTER or an unknown string, gets the registration texts and illustration.
     */
    companion object {
        val TYPE_REGISTER = "TYPE_REGISTER"
        val TYPE_FORGOT_PASS = "TYPE_FORGOT_PASS"
    }

    private val TAG = ResultFragment::class.java.simpleName

    private val args: ResultFragmentArgs by navArgs()

    private fun setupView() {
        with(viewBinding) {
            (activity as AuthActivity).hideAppBar()
            // Forgot-password results show the "new password sent" state, everything else the registration state
            val isForgotType = args.type == TYPE_FORGOT_PASS
            textTitle.text =
                if (isForgotType) getString(R.string.mila_auth_emptystate_label_new_pass_sent) else getString(
                    R.string.mila_auth_emptystate_title_on_process
                )
            textDescription.text =
                if (isForgotType) getString(R.string.mila_auth_emptystate_desc_new_pass_sent, args.username)
                else getString(R.string.mila_auth_emptystate_desc_on_process)
            imageIllustration.setImageResource(
                if (isForgotType) resCommon.mipmap.il_medium_inline_new_pass_sent
                else resCommon.mipmap.ill_medium_registration_on_process
            )
            buttonEnter.text = if (isForgotType) getString(R.string.mila_auth_emptystate_action_login) else getString(R.string.mila_auth_emptystate_action_close)
            textToolbarTitle.text =
                if (isForgotType) getString(R.string.mila_auth_forgotpass_label_forgot_password) else getString(R.string.mila_auth_registration_title_new_register)
            // Whether the label reads login or close, the click leads to the same login action.
            buttonEnter.setOnClickListener { navigateHome() }
        }
    }


    private fun navigateHome() {
        val action = NavigationActions.toLoginAction()
        findNavController().navigate(action)
    }

    override fun inflateBinding(container: ViewGroup?): FragmentResultBinding {
        return FragmentResultBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentResultBinding) {
        setupView()
    }

    /**
     * Tells the base class that this screen does not ask for a secured window.
     */
    override fun shouldSecureWindow(): Boolean {
        return false
    }
}
