/*
 * Adds feature fragments to an activity's container through chained calls, and each with-call
 * commits its own add transaction at once. Both paths set the host's result callback from the
 * optional factory, replace its animation only when a transition is given, and mark it cancelable.
 * They then add the host's fragment using the host's enter and exit animations. The input variant
 * also hands the input to the host before the transaction.
 */
package app.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import animation.Transition
import app.ui.base.ResultCallback
import app.ui.base2.FragmentHost
import app.ui.base2.InputFragmentHost

class FragmentTransactionBuilder private constructor(
        private val fragmentManager: FragmentManager) {
    /**
     * Set only by the public constructor, which defaults it to the activity's content view id.
     */
    private var containerId: Int = 0

    constructor(activity: FragmentActivity,
                @IdRes containerId: Int = android.R.id.content)
            : this(activity.supportFragmentManager) {
        this.containerId = containerId
    }

    private fun <Input, Result> commitMicroFeature(input: Input,
                                                   microFeature: InputFragmentHost<Input, Result>,
                                                   fragmentManager: FragmentManager,
                                                   transition: Transition?,
                                                   fragmentCallback: (() -> ResultCallback<Result>)?) {
        // Passing no factory assigns null, which drops any callback the host already had.
        microFeature.resultCallback = fragmentCallback?.invoke()
        transition?.let { t -> microFeature.animation = t }
        microFeature.cancelable = true
        microFeature.setInput(input)
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(microFeature.animation.enterAnimation,
                    microFeature.animation.exitAnimation)
            // The fragment's own tag is reused as the transaction tag, and commit is asynchronous,
            // so the fragment is not yet attached when this returns.
            add(containerId, microFeature.fragment, microFeature.fragment.tag)
        }.commit()
    }

    private fun <Result> commitFeature(microFeature: FragmentHost<Result>,
                                       fragmentManager: FragmentManager,
                                       transition: Transition?,
                                       fragmentCallback: (() -> ResultCallback<Result>)?) {
        // Same setup as the input variant, minus setInput.
        microFeature.resultCallback = fragmentCallback?.invoke()
        transition?.let { t -> microFeature.animation = t }
        microFeature.cancelable = true
        fragmentManager.beginTransaction().apply {
            setCustomAnimations(microFeature.animation.enterAnimation, microFeature.animation.exitAnimation)
            add(containerId, microFeature.fragment, microFeature.fragment.tag)
        }.commit()
    }

    /**
     * Returns this so further fragments can be chained onto the same container.
     */
    fun <Input, Result> withMicroFeature(input: Input,
                                         microFeature: InputFragmentHost<Input, Result>,
                                         transition: Transition? = null,
                                         callback: (() -> ResultCallback<Result>)? = null): FragmentTransactionBuilder {
        commitMicroFeature(input, microFeature, fragmentManager, transition, callback)
        return this
    }

    fun <Result> withFeature(microFeature: FragmentHost<Result>,
                             transition: Transition? = null,
                             callback: (() -> ResultCallback<Result>)? = null): FragmentTransactionBuilder {
        commitFeature(microFeature, fragmentManager, transition, callback)
        return this
    }
}
