/*
 * Two-state sealed outcome, Pending or Resolved, each a singleton object.
 */
package app.state3

sealed class Outcome {
    object Pending : Outcome()
    object Resolved : Outcome()
}
