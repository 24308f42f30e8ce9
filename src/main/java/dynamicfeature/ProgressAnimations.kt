/*
 * Animates a ProgressBar and a percent TextView from an old value to a new one. Also builds the
 * install dialog, storing the feature id under the key it reads.
 */
package dynamicfeature

import android.animation.ObjectAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import kotlin.math.roundToInt

fun ProgressBar.animateProgressBar(
    oldPercentage: Int,
    percentage: Int,
    animationDuration: Long
) {
    // The animator sets the "progress" property through setProgress; AccelerateInterpolator starts
    // slowly and ends fast.
    ObjectAnimator.ofInt(this, "progress", oldPercentage, percentage).run {
        interpolator = AccelerateInterpolator()
        duration = animationDuration
        start()
    }
}

fun TextView.animateTextPercent(
    oldPercentage: Int,
    percentage: Int,
    animationDuration: Long
) {

    val anim = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation
        ) {
            // E.g. old 40, new 70 at interpolatedTime 0.5 gives 55.0, shown as "55%".
            val currentValue =
                oldPercentage + (percentage - oldPercentage) * interpolatedTime

            this@animateTextPercent.text = "${currentValue.roundToInt()}%"
        }
    }

    // Clearing the running animation lets a new state restart the label from the given old value
    // instead of finishing the previous count.
    clearAnimation()
    animation = anim
    anim.duration = animationDuration
    anim.start()
}

/**
 * The key must match the one onCreate reads; otherwise the dialog dismisses itself.
 */
fun newInstance(feature: String) = InstallProgressFragment().apply {
    arguments = bundleOf(
        "ARG_FEATURE_ID" to feature
    )
}
