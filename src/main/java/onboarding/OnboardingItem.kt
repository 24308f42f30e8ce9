/*
 * Text and drawable resource for one onboarding page.
 */
package onboarding

import androidx.annotation.DrawableRes

data class OnboardingItem(
    val subtitle: String,
    val body: String,
    @DrawableRes val image: Int,
)
