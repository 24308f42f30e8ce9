/*
 * Shows an onboarding fragment with a title, item list and action label, and calls
 * boardingCallback when the fragment returns its Unit result.
 */
package app.bottomsheet

import androidx.fragment.app.FragmentActivity
import app.ui.base.ResultCallback
import app.fragment.FragmentTransactionBuilder
import onboarding.OnboardingItem
import app.res.OnboardingFragment

object OnboardingHelper {

    fun showOnboarding(activity: FragmentActivity,
                       title: String,
                       onboardingItemList: List<OnboardingItem>,
                       actionLabel: String,
                       boardingCallback: (() -> Unit)) {
        // The lazy delegate defers creating the builder until its first access in withFeature
        // below.
        val sheet by lazy {
            FragmentTransactionBuilder(activity)
        }

        val onboarding = OnboardingFragment.create(
                title,
                onboardingItemList,
                actionLabel
        )

        // The lambda supplies the ResultCallback the feature reports to. The Unit result is
        // discarded and only signals completion.
        sheet.withFeature(onboarding) {
            object : ResultCallback<Unit> {
                override fun onResult(result: Unit) {
                    boardingCallback.invoke()
                }
            }
        }
    }
}
