/*
 * Three step states, each a singleton object.
 */
package ui.stepper

sealed class StepState {
    object Pending : StepState()
    object Active : StepState()
    object Completed : StepState()
}
