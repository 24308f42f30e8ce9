/*
 * Names the four directions that a swipe is sorted into.
 */
package app.touch.swipe

enum class SwipeDirection {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
