/*
 * Shows a two-page onboarding through OnboardingHelper.showOnboarding. It passes an app-bar title,
 * two pages that each have a title, description and illustration, and an action label. onFinish is
 * invoked from the helper's callback.
 */
package delivery

import androidx.fragment.app.FragmentActivity
import app.bottomsheet.OnboardingHelper
import id.branero.mila.R
import onboarding.OnboardingItem

/**
 * The onboarding sheet shown before the first delivery order; [onFinish] runs when the user completes it.
 */
object DeliveryOnboarding {

    /**
     * Every string is resolved from the given activity at call time, so the texts follow that
     * activity's current configuration.
     */
    fun show(activity: FragmentActivity, onFinish: () -> Unit) {
        // The trailing lambda ignores anything the helper passes and only calls onFinish. When it
        // runs is decided by OnboardingHelper.
        OnboardingHelper.showOnboarding(
            activity,
            activity.getString(R.string.mila_delivery_onboarding_label_appbar),
            listOf(
                OnboardingItem(
                    activity.getString(R.string.mila_delivery_onboarding_label_one),
                    activity.getString(R.string.mila_delivery_onboarding_desc_one),
                    R.drawable.il_big_onboarding_features
                ),
                OnboardingItem(
                    activity.getString(R.string.mila_delivery_onboarding_label_two),
                    activity.getString(R.string.mila_delivery_onboarding_desc_two),
                    R.drawable.il_big_onboarding_date
                ),
            ),
            activity.getString(R.string.mila_delivery_onboarding_action)
        ) { onFinish() }
    }
}
