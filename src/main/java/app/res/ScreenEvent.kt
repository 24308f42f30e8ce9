/*
 * Signals that tell the onboarding screen to start or stop its progress animation.
 */
package app.res

sealed class ScreenEvent {
    object Start : ScreenEvent()
    object Stop : ScreenEvent()
}
