/*
 * Lottie view that reads the loop and animation-source attributes from XML at construction and
 * applies them: with looping on, playback restarts endlessly; with it off, the animation plays
 * once. An animation is set only when a source resource was given.
 */
package app.widget.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.resources2.AttrIds
import app.ui.ext.obtainStyledAttributes2

/**
 * WidgetAnimationView is an extension of LottieAnimationView that provides additional functionality
 * and customization options.
 */
abstract class WidgetAnimationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LottieAnimationView(context, attrs, defStyleAttr) {
    /**
     * Defaults to true, so looping stays on unless the attribute turns it off.
     */
    private var animationLoop = true
    private var animationResId = 0

    init {
        obtainStyledAttributes2(
            attrs,
            AttrIds.widget_animation_attributes, 0
        ).apply {
            animationLoop =
                getBoolean(AttrIds.widget_animation_attributes_animationLoop, animationLoop)
            animationResId =
                getResourceId(AttrIds.widget_animation_attributes_animationSrc, animationResId)
            // The attributes are released only after both values have been copied into the fields.
            recycle()
        }
        applyAnimationSettings()
    }

    private fun applyAnimationSettings() {
        repeatMode = LottieDrawable.RESTART
        repeatCount = if (animationLoop) LottieDrawable.INFINITE else 0

        // 0 means no animationSrc attribute was given, so nothing is loaded.
        if (animationResId != 0) setAnimation(animationResId)
    }

    companion object
}
