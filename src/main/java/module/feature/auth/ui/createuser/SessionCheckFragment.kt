/*
 * Lets the user either continue with a stored session or register a new account. On setup it binds
 * both buttons, hides the app bar, calls fetchSession and feeds session state into setCacheConfig,
 * which updates the sessionExpired flag. The login button reads that flag to open HomeActivity or
 * show a toast.
 */
package module.feature.auth.ui.createuser

import android.content.Intent
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.base.ErrorHandlingFragment
import app.auth.createuser.CreateUserViewModel
import app.auth.createuser.SessionCheckNavigation
import ui.extensions.observeWithCallback
import app.model.CacheConfig
import module.feature.auth.databinding.FragmentSessionCheckingBinding
import module.feature.auth.ui.AuthActivity
import module.feature.home.ui.home.HomeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SessionCheckFragment : ErrorHandlingFragment<FragmentSessionCheckingBinding, CreateUserViewModel>() {
    /**
     * Starts true, so login shows the expired toast until a CacheConfig with a non-blank
     * authorization arrives.
     */
    private var sessionExpired = true
    /**
     * Falls back to an empty string when there are no arguments or no "session" key.
     */
    val sessionArgument by lazy { arguments?.getString("session") ?: "" }

    private val createUserViewModel by viewModel<CreateUserViewModel>()

    override val viewModel: CreateUserViewModel
        get() = createUserViewModel

    override fun initializeView(binding: FragmentSessionCheckingBinding) {
        bindClickListeners(binding)
        (activity as AuthActivity).hideAppBar()

        viewModel.apply {
            fetchSession()

            observeWithCallback(
                getSessionState() to ::setCacheConfig
            )
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentSessionCheckingBinding =
        FragmentSessionCheckingBinding.inflate(layoutInflater)

    private fun navigateToSession() {
        findNavController().navigate(
            SessionCheckNavigation.actionToCreateUser(
                sessionArgument
            )
        )
    }

    private fun openHomeActivity() {
        val intent = Intent(requireContext(), HomeActivity::class.java)
        // Copies the host activity's extras, if any, into the new intent.
        activity?.intent?.extras?.let { intent.putExtras(it) }

        startActivity(intent)
    }

    private fun setCacheConfig(config: CacheConfig) {
        // isBlank also treats whitespace-only values such as "  " as expired.
        sessionExpired = config.authorization.isBlank()
    }

    private fun bindClickListeners(binding: FragmentSessionCheckingBinding) {
        binding.apply {
            buttonLoginCurrentAccount.setOnClickListener {
                if (!sessionExpired) {
                    openHomeActivity()
                } else {
                    Toast.makeText(requireContext(), "Session is expired", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            buttonRegisterNewAccount.setOnClickListener {
                navigateToSession()
            }
        }
    }

    companion object
}
