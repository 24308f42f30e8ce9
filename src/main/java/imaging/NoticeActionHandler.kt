/*
 * Declares two callbacks that each receive a Placeholder subtype, one for navigation and one for
 * hidden.
 */
package imaging

import ui.list.Placeholder

interface NoticeActionHandler {
    fun dispatchNavigation(placeholder: Placeholder.PlaceholderBase)
    fun dispatchHidden(placeholder: Placeholder.PlaceholderHidden)
}
