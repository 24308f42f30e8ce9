/*
 * Adds a loading state to a button. While loading, a spinning circular progress drawable is shown
 * as the button's loading content, held in an image span inside the text. The loading flag lives
 * in the LoadingTextViewModel built by createAttributesViewModel, which is kept under two
 * contracts: one for writing the flag and content, one for reading loadingFlow. On attach the view
 * collects loadingFlow to start or stop the spinner, and on detach it forces loading off.
 */
package module.libraries.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.res.use
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.resources2.AttrIds
import app.ui.ext.dpToPx
import app.ui.ext.obtainStyledAttributes2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import text.SpannableUtils
import loading.LoadingButtonAttributesContract
import loading.Loadable
import viewmodel3.LoadingTextViewModel
import viewmodel3.TextViewModel

abstract class WidgetLoadingButtonBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetButtonBase(context, attrs, defStyleAttr), LoadingButtonAttributesContract {

    /**
     * Created on first use, which is the init block below; the same drawable is reused for every
     * loading cycle of this view.
     */
    private val progressDrawable by lazy { createProgressDrawable(context) }
    /**
     * Holds the same LoadingTextViewModel as the delegate below and is set only in
     * createAttributesViewModel, so reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingButtonAttributesStateContract : Loadable
    private lateinit var delegateLoadingButtonAttributesContract : LoadingButtonAttributesContract

    init {
        // Relies on createAttributesViewModel having already run during superclass construction.
        // The loading content is set only here; later the spinner is just started or stopped.
        setLoadingContent(progressDrawable.getTextImage())
        // A missing isLoading attribute means not loading.
        obtainStyledAttributes2(
            attrs,
            AttrIds.widget_loading_button_attributes,
            defStyleAttr
        ).use { array ->
            setLoading(array.getBoolean(AttrIds.widget_loading_button_attributes_isLoading, false))
        }
    }

    //---------->

    override fun createAttributesViewModel(): TextViewModel = LoadingTextViewModel().apply {
        // The same instance serves as the write side for setLoading and setLoadingContent and as
        // the read side for loadingFlow.
        delegateLoadingButtonAttributesContract = this
        loadingButtonAttributesStateContract = this
    }

    //---------->

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach launches a new collector in scope.
        observeState()
    }

    override fun onDetachedFromWindow() {
        // Loading is cleared before super so a later re-attach starts in the non-loading state.
        setLoading(false)
        super.onDetachedFromWindow()
    }

    //---------->

    override fun setLoading(value: Boolean) = delegateLoadingButtonAttributesContract.setLoading(value)

    final override fun setLoadingContent(charSequence: CharSequence?) =
        delegateLoadingButtonAttributesContract.setLoadingContent(charSequence)

    /**
     * A single space character carries the drawable as an image span, so the spinner can be placed
     * where text goes.
     */
    private fun Drawable.getTextImage() =
        SpannableUtils.createImageSpannable(" ", this)

    private fun setProgressAnimating(value: Boolean) {
        if (value) {
            startProgressAnimation()
        } else {
            stopProgressAnimation()
        }
    }

    private fun createProgressDrawable(context: Context) = CircularProgressDrawable(context).apply {
        setStyle(1)
        setCenterRadius(10f.dpToPx(context))
        setStrokeWidth(2f.dpToPx(context))

        // The sum is truncated before doubling: with a radius of 20 px and a stroke of 4 px, size
        // is 24 * 2 = 48, giving a 48 by 48 bounds square.
        val size = (centerRadius + strokeWidth).toInt() * 2
        setBounds(0, 0, size, size)
    }

    private fun observeState() {
        // true starts the spinner and false stops it.
        loadingButtonAttributesStateContract.loadingFlow.onEach {
            setProgressAnimating(it)
        }.launchIn(scope)
    }

    private fun startProgressAnimation() {
        // The callback only forwards invalidation, so each animation frame redraws the button;
        // scheduling requests are ignored.
        progressDrawable.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) = invalidate()
            override fun scheduleDrawable(
                who: Drawable,
                what: Runnable,
                `when`: Long
            ) = Unit

            override fun unscheduleDrawable(
                who: Drawable,
                what: Runnable
            ) = Unit
        }
        // Takes the colour textColors gives for that state set, or 0 if none matches.
        progressDrawable.setColorSchemeColors(
            textColors.getColorForState(
                intArrayOf(-android.R.attr.enabled), 0)
        )
        progressDrawable.start()
    }

    private fun stopProgressAnimation() {
        progressDrawable.stop()
        // With the callback removed, the stopped drawable no longer invalidates this view.
        progressDrawable.callback = null
    }

    private companion object

}
