/*
 * Shows the expense feature's onboarding through OnboardingHelper, passing it a title, three item
 * pages and an action label. All of these are resolved from the activity's string and drawable
 * resources at call time. The caller's callback is wrapped in a lambda and handed over as
 * boardingCallback, so when it runs is decided by OnboardingHelper.
 */
package ui.onboarding

import androidx.fragment.app.FragmentActivity
import app.bottomsheet.OnboardingHelper
import id.branero.mila.expense.R
import onboarding.OnboardingItem

object OnboardingLauncher {

    fun show(
        activity: FragmentActivity,
        onBoardingCallback: () -> Unit
    ) {
        OnboardingHelper.showOnboarding(
            activity = activity,
            title = activity.getString(R.string.mila_expense_onboarding_label_appbar),
            onboardingItemList = listOf(
                OnboardingItem(
                    activity.getString(R.string.mila_expense_onboarding_label_one),
                    activity.getString(R.string.mila_expense_onboarding_desc_one),
                    R.drawable.il_big_onboarding_note
                ),
                OnboardingItem(
                    activity.getString(R.string.mila_expense_onboarding_label_two),
                    activity.getString(R.string.mila_expense_onboarding_desc_two),
                    R.drawable.il_big_onboarding_date
                ),
                OnboardingItem(
                    activity.getString(R.string.mila_expense_onboarding_label_three),
                    activity.getString(R.string.mila_expense_onboarding_desc_three),
                    R.drawable.il_big_onboarding_features
                ),
            ),
            actionLabel = activity.getString(R.string.mila_expense_onboarding_action),
            boardingCallback = { onBoardingCallback() }
        )
    }
}
