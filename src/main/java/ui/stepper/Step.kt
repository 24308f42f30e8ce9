/*
 * Named step whose mutable state, outside the constructor, starts Pending and is left out of
 * equality.
 */
package ui.stepper

data class Step(
    val name: String
) {
    var state: StepState = StepState.Pending
}
