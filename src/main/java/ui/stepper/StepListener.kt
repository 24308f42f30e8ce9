/*
 * Base callback with onReset; two sub-interfaces add selected-index and active-index callbacks.
 */
package ui.stepper

interface StepListener {

    interface SelectStepListener : StepListener {
        fun onSelectIndex(index: Int)
    }

    interface ActiveStepListener : StepListener {
        fun onActiveIndex(index: Int)
    }

    fun onReset()
}
