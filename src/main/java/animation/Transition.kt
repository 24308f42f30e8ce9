/*
 * Sealed set of transitions, each supplying an enter and an exit animation resource id;
 * SlideTransition is the only variant.
 */
package animation

import app.resources5.R

sealed class Transition {
    abstract val enterAnimation: Int
    abstract val exitAnimation: Int

    object SlideTransition : Transition() {
        override val enterAnimation: Int = R.anim.slide_in_up
        override val exitAnimation: Int = R.anim.slide_out_down
    }
}
