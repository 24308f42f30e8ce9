/*
 * Shows a no-access info screen whose subtitle comes from the fragment arguments, and whose button
 * opens an email composer prefilled from string resources; the base fragment drives it through
 * getSubtitle and initializeView.
 */
package module.feature.user.ui.infonoaccess

import android.view.ViewGroup
import app.base.ActionBaseFragment
import app.launcher.IntentLauncher
import app.settings.SettingsNavigator
import id.branero.mila.user.R
import module.feature.user.databinding.FragmentInfoNoAccessBinding

class InfoNoAccessFragment : ActionBaseFragment<FragmentInfoNoAccessBinding, SettingsNavigator>() {

    private val subtitleText: String by lazy {
        // With arguments but no title key, the default title resource is used; with no arguments
        // at all, the subtitle is an empty string.
        arguments?.getString(EXTRA_DATA_TITLE, getString(R.string.mila_user_infoagent_label_agent_title)) ?: ""
    }

    companion object {
        private const val EXTRA_DATA_TITLE = "EXTRA_DATA_TITLE"
    }

    override fun shouldSecureWindow(): Boolean = false

    override fun getSubtitle(): String = subtitleText

    override fun inflateBinding(container: ViewGroup?): FragmentInfoNoAccessBinding =
        FragmentInfoNoAccessBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentInfoNoAccessBinding) {
        super.initializeView(binding)
        with(viewBinding) {
            btRegisterAgent.setOnClickListener {
                // If the fragment is detached, activity is null and the click does nothing.
                activity?.let { hostActivity ->
                    val subject = getString(R.string.mila_user_infoagent_label_subject_email)
                    val content = getString(R.string.mila_user_infoagent_label_content_email)
                    IntentLauncher.sendEmail(hostActivity, subject = subject, body = content)
                }
            }
        }
    }
}
