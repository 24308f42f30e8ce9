/*
 * Shows an info screen for users without access, inside UserActivity. On setup it reveals the
 * host's toolbar, titles it from the "EXTRA_DATA_TITLE" argument or a default string, and wires
 * the button to compose an email with a fixed subject and body.
 */
package module.feature.user.ui.info_no_access

import android.view.ViewGroup
import id.branero.mila.user.R
import id.branero.mila.util.ext.sendEmail
import module.feature.user.databinding.FragmentInfoNoAccessBinding
import module.feature.user.ui.UserActivity
import module.libraries.common.base.BaseFragment

class InfoNoAccessFragment : BaseFragment<FragmentInfoNoAccessBinding>() {

    /**
     * Bundle.getString with a default returns the default when the key is absent, so this is null
     * only when the fragment has no arguments at all.
     */
    private val titleLazy by lazy {
        arguments?.getString(
            "EXTRA_DATA_TITLE",
            getString(R.string.mila_user_infoagent_label_agent_title)
        )
    }

    override fun createBinding(container: ViewGroup?): FragmentInfoNoAccessBinding {
        return FragmentInfoNoAccessBinding.inflate(layoutInflater)
    }

    override fun setupViews(binding: FragmentInfoNoAccessBinding) {
        // The cast throws if the fragment is hosted by any other activity.
        val activity = activity as UserActivity
        activity.showToolbar()
        if (titleLazy != null) {
            activity.setToolbarTitle(titleLazy!!)
        }

        this.binding.buttonSendEmail.setOnClickListener {
            context?.let {
                it.sendEmail(
                    subject = getString(R.string.mila_user_infoagent_label_subject_email),
                    body = getString(R.string.mila_user_infoagent_label_content_email)
                )
            }
        }
    }

    override fun showsToolbar() = false
}
