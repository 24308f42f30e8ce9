/*
 * The two button styles; the onboarding screen shows only the button whose style matches.
 */
package app.res

enum class ButtonStyle {
    BUTTON_SOLID,
    BUTTON_GHOST,
}
