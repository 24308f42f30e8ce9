package app.ui.base2

import androidx.viewbinding.ViewBinding
import animation.Transition
import animation.Transition.SlideTransition
import app.ui.base.ResultCallback
import app.ui.base.ScreenFragment
import app.ui.base.ViewBindingFragment

abstract class BaseFragment<Binding : ViewBinding, Result> : ViewBindingFragment<Binding>(), FragmentHost<Result> {
    override var resultCallback: ResultCallback<Result>? = null

    /**
     * Because this is a no-op, updateVisibility does nothing once cancelable is false.
     */
    override fun goBack() {
        FragmentHost.doNothing(this)
    }

    override fun removeFragment() {
        FragmentHost.removeAndClose(this)
    }

    /**
     * Defines whether the fragment responds to the back press event.
     */
    override fun isBackCallbackEnabled(): Boolean = true

    /**
     * Handles back press events by removing the fragment.
     */
    override fun onBackPressed() {
        // Back press always removes the fragment, whatever the value of cancelable.
        removeFragment()
    }

    open fun getVisibility(): Int = FragmentHost.visibilityOf(this)

    /**
     * If cancelable, removes the fragment; otherwise, triggers back navigation.
     */
    open fun updateVisibility() = FragmentHost.dismissOrGoBack(this)

    override var animation: Transition = SlideTransition

    /**
     * Defaults to true, so getVisibility returns VISIBLE and updateVisibility removes the
     * fragment.
     */
    override var cancelable = true

    override val defaultAnimation: Transition = SlideTransition

    override val fragment: ScreenFragment
        get() = this
}
