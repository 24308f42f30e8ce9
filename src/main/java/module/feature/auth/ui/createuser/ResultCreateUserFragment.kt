/*
 * Shows the outcome of creating or updating an account, read from two string fragment arguments.
 * The result argument selects one of four content states, each with its own title, description and
 * image. The success state shows the next button, the expired state offers a help email, and the
 * other two send the user back to login. The action argument switches the success title and the
 * toolbar label between create and update wording. The next button, the login buttons in the
 * content states and the back press all end in navigateToLogin.
 */
package module.feature.auth.ui.createuser

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import app.base.ErrorHandlingFragment
import app.auth.createuser.CreateUserViewModel
import id.branero.mila.auth.R
import app.launcher.IntentLauncher
import module.feature.auth.databinding.FragmentResultCreateUserBinding
import module.feature.auth.ui.AuthActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ext.setVisibleOrInvisible
import id.branero.mila.R as MilaR

class ResultCreateUserFragment :
    ErrorHandlingFragment<FragmentResultCreateUserBinding, CreateUserViewModel>() {

    /**
     * Read once on first access; null when there are no arguments or the key is absent, which
     * bindResultState handles like NOT_FOUND.
     */
    private val resultCreateAccountArg by lazy {
        arguments?.getString(Keys.resultCreateAccountKey)
    }

    private val actionUserArg by lazy {
        arguments?.getString(Keys.actionUserKey)
    }

    override val viewModel: CreateUserViewModel by viewModel()

    /**
     * Both parameters receive the same binding from initializeView, so the content and the next
     * button's visibility are set on the same views.
     */
    private fun bindResultState(
        binding: FragmentResultCreateUserBinding,
        fragmentResultCreateUserBinding: FragmentResultCreateUserBinding,
    ) {
        when (status) {
            Keys.successStatus -> {
                with(binding) {
                    contentState.apply {
                        setTitle(
                            if (actionUser == Keys.createUserStatus) {
                                R.string.mila_registlink_emptystate_label_success_regist
                            } else {
                                R.string.mila_auth_register_success_update_account_title
                            },
                        )
                        setDescription(R.string.mila_registlink_emptystate_desc_success_regist)
                        setImage(MilaR.mipmap.il_medium_inline_success_change_password)
                    }
                    // Only the success state keeps the next button visible; every other branch
                    // hides it with the same call.
                    fragmentResultCreateUserBinding.btnNext.setVisibleOrInvisible(true)
                }
            }
            // The expired state is the only one whose button opens the help email rather than
            // returning to login.
            Keys.expiredStatus -> {
                with(binding) {
                    contentState.apply {
                        setTitle(R.string.mila_registlink_emptystate_label_link_expired)
                        setDescription(R.string.mila_registlink_emptystate_desc_link_expired)
                        setImage(MilaR.mipmap.il_failed_load)
                        val buttonLabel =
                            getString(R.string.mila_registlink_emptystate_action_contact_us)
                        setActionButton(buttonLabel) {
                            openHelpEmail()
                        }
                    }
                    fragmentResultCreateUserBinding.btnNext.setVisibleOrInvisible(false)
                }
            }
            Keys.inactiveStatus -> {
                with(binding) {
                    contentState.apply {
                        setTitle(R.string.mila_auth_register_inactive_title)
                        setDescription(R.string.mila_auth_register_inactive_description)
                        setImage(MilaR.mipmap.il_failed_load)
                        val buttonLabel =
                            getString(R.string.mila_auth_register_not_found_button_label)
                        setActionButton(buttonLabel) {
                            navigateToLogin()
                        }
                    }
                    fragmentResultCreateUserBinding.btnNext.setVisibleOrInvisible(false)
                }
            }
            else -> {
                with(binding) {
                    contentState.apply {
                        setTitle(R.string.mila_auth_register_not_found_title)
                        setDescription(R.string.mila_auth_register_not_found_description)
                        setImage(MilaR.mipmap.il_failed_load)
                        val buttonLabel =
                            getString(R.string.mila_auth_register_not_found_button_label)
                        setActionButton(buttonLabel) {
                            navigateToLogin()
                        }
                    }
                    fragmentResultCreateUserBinding.btnNext.setVisibleOrInvisible(false)
                }
            }
        }
    }

    private fun openHelpEmail() {
        // Does nothing when the fragment has no activity, since the email launcher needs one.
        activity?.let { activity ->
            IntentLauncher.sendEmail(
                activity,
                subject = getString(R.string.mila_user_help_label_subject_email),
                body = getString(R.string.mila_user_help_label_body_email),
            )
        }
    }

    private fun navigateToLogin() {
        // Pops back to login, keeping it; only when login is not on the back stack does it
        // navigate to login through the action.
        if (!findNavController().popBackStack(R.id.login_fragment, false)) {
            findNavController().navigate(R.id.action_resultCreateUserFragment_to_login_fragment)
        }
    }

    /**
     * Casts the host to AuthActivity, so hosting this fragment in another activity throws
     * ClassCastException. That activity's override ignores the 0 icon and shows the close icon on
     * this destination. setTitle here is the Activity title, not the setToolbarTitle override.
     */
    private fun setupToolbar(@StringRes title: Int) {
        (activity as AuthActivity).run {
            showAppBar()
            setNavigationIcon2(0)
            setTitle(getString(title))
        }
    }

    /**
     * The toolbar label follows the action alone, not the status; for example, UPDATE_USER with
     * EXPIRED still shows the change-account label.
     */
    override fun initializeView(binding: FragmentResultCreateUserBinding) {
        bindResultState(binding, binding)
        setupToolbar(
            if (actionUser == Keys.createUserStatus) {
                R.string.mila_registlink_form_label_appbar
            } else {
                R.string.mila_auth_register_change_account_toolbar_label
            },
        )
        binding.btnNext.setOnClickListener {
            navigateToLogin()
        }
    }

    /**
     * Registered with the fragment as lifecycle owner, so the callback is only active while this
     * fragment is started and is removed when it is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press leads to the login screen
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Replaces the normal back-stack pop, so back from any result leads to login
                // rather than the previous form.
                override fun handleOnBackPressed() {
                    navigateToLogin()
                }
            },
        )
    }

    override fun inflateBinding(container: ViewGroup?) =
        FragmentResultCreateUserBinding.inflate(layoutInflater)

    /**
     * Holds the argument keys and the values they are compared against; notFoundStatus and
     * updateUserStatus are never matched directly and end up in the else and non-create branches.
     */
    companion object Keys {

        val resultCreateAccountKey = "resultCreateAccount"

        val actionUserKey = "actionUser"
        val createUserStatus = "CREATE_USER"
        val updateUserStatus = "UPDATE_USER"
        val successStatus = "SUCCESS"
        val expiredStatus = "EXPIRED"
        val inactiveStatus = "INACTIVE"
        val notFoundStatus = "NOT_FOUND"
    }

    /**
     * Both getters read the lazy fields, so each value is null when the key is absent and fixed
     * after first access.
     */
    val status get() = resultCreateAccountArg

    val actionUser get() = actionUserArg
}
