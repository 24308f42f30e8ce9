/*
 * Inbox categories, each paired with a fixed integer code from 1 to 3.
 */
package inbox

enum class InboxCategory(val code: Int) {
    PROMO(1),
    INFO(2),
    SURVEY(3)
}
