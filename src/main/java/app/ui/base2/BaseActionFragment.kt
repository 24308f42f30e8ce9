package app.ui.base2

import androidx.viewbinding.ViewBinding
import animation.Transition
import animation.Transition.SlideTransition
import app.navigation.PageNavigator
import app.navigation.ToolbarNavigationFragment
import app.ui.base.ResultCallback
import app.ui.base.ScreenFragment

/**
 * Unlike BaseFragment, this defaults to non-cancelable, and back navigation goes through the page
 * navigator.
 */
abstract class BaseActionFragment<Binding: ViewBinding, Result, action: PageNavigator> : ToolbarNavigationFragment<Binding, action>(), FragmentHost<Result> {
    override var animation: Transition = SlideTransition
    override var resultCallback: ResultCallback<Result>? = null
    /**
     * While false, back press calls navigateBack instead of removing the fragment.
     */
    override var cancelable: Boolean = false
    override val defaultAnimation: Transition = SlideTransition

    override fun goBack() {
        // Used by dismissOrGoBack whenever cancelable is false.
        requireAction().navigateBack()
    }

    override fun removeFragment() {
        FragmentHost.removeAndClose(this)
    }

    /**
     * Defines whether the fragment responds to the back press event.
     */
    override fun isBackCallbackEnabled(): Boolean = true

    /**
     * Handles back press events by redirecting them to `updateVisibility`.
     */
    override fun onBackPressed() {
        // Because this routes through dismissOrGoBack, the value of cancelable at press time
        // decides between removal and navigating back.
        updateVisibility()
    }

    open fun getVisibility(): Int = FragmentHost.visibilityOf(this)

    /**
     * If cancelable, removes the fragment; otherwise, triggers back navigation.
     */
    open fun updateVisibility() = FragmentHost.dismissOrGoBack(this)

    /**
     * Skips the default view setup while the fragment is cancelable.
     */
    override fun initializeView(binding: Binding) {
        // cancelable must be set before the view is initialized for this check to take effect.
        if (!cancelable) {
            super.initializeView(binding)
        }
    }

    override val fragment: ScreenFragment
        get() = this
}
