/*
 * Base for bottom-sheet snackbars. A subclass supplies a view binding and its icon, message and
 * root views; this class makes that binding the dialog's content, fills the views from a Content,
 * and applies margins in onCreate. Once attached to the window, the root follows downward swipes
 * and a bottom swipe dismisses it. This Runnable is posted to close the snackbar after the
 * content's interval, and the post is cancelled on detach.
 */
package app.resources

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.ext.dpToPxInt
import app.ui.ext.setVisibleOrGone
import app.resources2.StyleResources
import app.touch.swipe.SwipeDirection
import app.touch.swipe.SwipeTouchListener

abstract class BaseSnackbar<VB : ViewBinding>(
    context: Context,
    private val marginBottom: Int?,
) : BottomSheetDialog(context, StyleResources.la_widget_snackbar), Presentable, Runnable {
    enum class State {
        BASIC, ERROR,
    }

    /**
     * interval is the auto-dismiss delay in milliseconds, so the default 3000 closes the snackbar
     * three seconds after it is attached.
     */
    data class Content(
        val message: String,
        val image: Int? = null,
        val state: State = State.BASIC,
        val interval: Long = 3000L,
    )

    /** - Component - */
    private var binding: VB? = null

    /**
     * Runs during construction, before any subclass property is set. binding is declared above
     * this block, so its null initializer runs first and does not wipe the inflated binding.
     */
    init {
        inflateContent()
    }

    /** - Data discretion - */
    private var currentContent: Content = Content("")

    open val content: Content
        get() = currentContent

    /** - Transition - */
    private val handler: Handler = Handler()
    private val wasShowing = isShowing

    private fun inflateContent() {
        val inflater: LayoutInflater = layoutInflater
        binding = inflateBinding(inflater)
        setContentView(getBinding().root)
    }

    open fun dismissSnackbar() {
        dismiss()
    }

    fun getBinding() = binding!!

    protected abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * Called from onCreate. The root's layout params must be MarginLayoutParams, or the cast
     * throws. Left, top and right margins are 16dp; the bottom margin is marginBottom, or 16 when
     * it is null, so 24 gives 24dp.
     */
    protected open fun applyMargins(viewBinding: VB) {
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        val view = getRootView()
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val paddingX = 16.dpToPxInt(this.context)
        val paddingY = 16.dpToPxInt(this.context)
        val paddingZ = 16.dpToPxInt(this.context)
        val paddingW = (marginBottom ?: 16).dpToPxInt(context)
        layoutParams.setMargins(paddingX, paddingY, paddingZ, paddingW)
        view.layoutParams = layoutParams
    }

    /** - Render UI - */
    protected abstract val icon: AppCompatImageView
    protected abstract val messageView: AppCompatTextView
    protected abstract fun getRootView(): View

    /**
     * Stores the content, so the auto-dismiss delay read on attach comes from the last bound
     * value. The icon is shown only when an image id is set.
     */
    open fun bindContent(content: Content) {
        this.currentContent = content
        content.image?.let {
            icon.setImageDrawable(ContextCompat.getDrawable(context.applicationContext, it))
        }
        icon.setVisibleOrGone(content.image != null)
        messageView.text = content.message
    }

    /** - Render Transition - */
    override fun present() {
        this.show()
    }

    /***
     * Swipe motion
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getRootView().setOnTouchListener(
            SwipeTouchListener(
                { _, _, direction ->
                    if (direction == SwipeDirection.BOTTOM) {
                        this.dismissSnackbar()
                    }
                },
                { startEvent, event, direction ->
                    if (direction == SwipeDirection.BOTTOM) {
                        // Moves the root by the vertical distance from the start event, with zero
                        // duration so it tracks the finger.
                        val viewY = event.rawY - startEvent.rawY
                        this.getRootView().animate().translationY(viewY).setDuration(0).start()
                    }
                }
            )
        )

        handler.postDelayed(this, content.interval)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyMargins(getBinding())
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    /**
     * The isShowing check skips dismissing a snackbar that is already closed.
     */
    override fun run() {
        if (isShowing)
            dismissSnackbar()
    }

    companion object {}
}
