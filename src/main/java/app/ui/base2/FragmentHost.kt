/*
 * Defines the contract the base fragments share, with companion helpers that carry out back and
 * close behaviour using only that contract.
 */
package app.ui.base2

import android.view.View
import animation.Transition
import app.ui.base.ResultCallback
import app.ui.base.ScreenFragment

interface FragmentHost<Result> {
    var resultCallback: ResultCallback<Result>?

    fun goBack()
    val defaultAnimation: Transition
    fun removeFragment()
    var cancelable: Boolean
    val fragment: ScreenFragment
    var animation: Transition

    companion object FragmentHelper {
        /**
         * Commits the removal with defaultAnimation rather than the animation property, then
         * closes any result callback. commit only schedules the transaction, so the callback
         * closes before the fragment is actually removed.
         */
        fun <Result> removeAndClose(host: FragmentHost<Result>) {
            with(host.fragment) {
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        host.defaultAnimation.enterAnimation,
                        host.defaultAnimation.exitAnimation
                    )
                    .remove(this)
                    .commit()
                host.resultCallback?.close()
            }
        }

        /**
         * A cancelable host gives View.VISIBLE, and any other host gives View.GONE.
         */
        fun <Result> visibilityOf(host: FragmentHost<Result>): Int {
            return when {
                host.cancelable -> View.VISIBLE
                else -> View.GONE
            }
        }

        /**
         * A cancelable host removes itself, and any other host delegates to goBack.
         */
        fun <Result> dismissOrGoBack(host: FragmentHost<Result>) {
            when {
                host.cancelable -> host.removeFragment()
                else -> host.goBack()
            }
        }

        fun <Result> doNothing(host: FragmentHost<Result>) {

        }
    }
}
