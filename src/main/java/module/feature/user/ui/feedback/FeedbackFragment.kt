/*
 * Collects a star rating and a free-text comment, logs them as an analytics feedback event, then
 * opens an email composer prefilled with both. initializeView adjusts the host activity's bars and
 * title and wires the send button to submitFeedback, which reads the inputs, builds the subject
 * and body from string resources, logs the event and launches the email intent.
 */
package module.feature.user.ui.feedback

import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsEvents
import app.base.ActionBaseFragment
import app.launcher.IntentLauncher
import app.settings.SettingsNavigator
import id.branero.mila.user.R
import module.feature.user.databinding.FragmentFeedbackBinding
import module.feature.user.ui.UserActivity
import org.koin.android.ext.android.getKoin

class FeedbackFragment : ActionBaseFragment<FragmentFeedbackBinding, SettingsNavigator>() {

    private val viewModel: AnalyticsEvents by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(AnalyticsEvents::class, null, null)
    }

    /**
     * Bind Views
     */
    override fun inflateBinding(container: ViewGroup?): FragmentFeedbackBinding {
        return FragmentFeedbackBinding.inflate(layoutInflater)
    }

    override fun initializeView(binding: FragmentFeedbackBinding) {
        super.initializeView(binding)
        (activity as UserActivity).apply {
            hideAppBar()
            setToolbarTitle(getString(R.string.mila_user_account_action_user_feedback))
        }
        viewBinding.buttonSend.setOnClickListener(::onSubmitClick)
    }

    /**
     * Methods
     */
    private fun onSubmitClick(view: View) {
        submitFeedback()
    }

    private fun submitFeedback() {
        val rating = viewBinding.ratingBar.rating
        val content = viewBinding.editTextComment.text.toString()

        val subject = getString(R.string.mila_user_feedback_label_subject_email)
        // The body is the formatted rating line and the formatted comment line, joined by one
        // blank line ("\n\n").
        val body =
            getString(R.string.mila_user_feedback_label_rating_email, rating) + "\n\n" + getString(
                R.string.mila_user_feedback_label_content_email, content
            )

        // The event is logged before the activity null check, so it is still recorded when a
        // detached fragment skips the email.
        viewModel.logFeedbackSend(rating.toDouble(), content)
        activity?.let {
            IntentLauncher.sendEmail(
                activity = it,
                subject = subject,
                body = body
            )
        }
    }
}
