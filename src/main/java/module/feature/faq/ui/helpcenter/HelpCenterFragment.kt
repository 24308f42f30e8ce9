/*
 * Help center screen offering two support options: a contact form, opened through the host's
 * feature action, and the phone dialer prefilled with the support number. Click listeners are
 * bound once the view is initialized. Each chosen option is logged to FaqAnalytics, labelled with
 * a trimmed string resource.
 */
package module.feature.faq.ui.helpcenter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.base.ActionBaseFragment
import app.analytics.faq.FaqAnalytics
import app.support.SupportContact
import id.branero.mila.faq.R
import action.FeatureAction
import module.feature.faq.databinding.FragmentHelpCenterBinding
import org.koin.android.ext.android.inject

class HelpCenterFragment : ActionBaseFragment<FragmentHelpCenterBinding, FeatureAction>() {

    private val viewModel: FaqAnalytics by inject()

    override fun inflateBinding(container: ViewGroup?) = FragmentHelpCenterBinding.inflate(layoutInflater)

    override fun initializeView(binding: FragmentHelpCenterBinding) {
        super.initializeView(binding)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        viewBinding.clToForm.setOnClickListener { openContactForm() }
        viewBinding.clToCallCenter.setOnClickListener { dialCallCenter() }
    }

    private fun dialCallCenter() {
        val phoneNumber = SupportContact.phoneUri

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse(phoneNumber)
        // If no app can handle ACTION_DIAL, the method returns early and no analytics event is
        // logged. The form option logs after its action call without any such guard.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            return
        }

        viewModel.logNeedHelpOptionClicked(getString(R.string.mila_faq_mixpanel_callCenter).trim())
    }

    private fun openContactForm() {
        requireAction().openContactForm()
        viewModel.logNeedHelpOptionClicked(getString(R.string.mila_faq_contact_label_form).trim())
    }
}
