/*
 * Inbox link types with integer codes, plus a lookup that turns a code into its constant name.
 */
package inbox

enum class InboxLinkType(val code: Int) {
    DETAIL(1),
    WEBVIEW(2),
    DEEPLINK(3);

    companion object {
        fun nameFromCode(value: Int): String {
            // first throws when no constant matches, for example code 4, so unknown codes print a
            // stack trace and return an empty name.
            return try {
                values().first { i ->
                    i.code == value
                }.name
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }
    }
}
