/*
 * Placeholder states extend ListStateBase and are therefore ListStates. PlaceholderHidden is one
 * shared object, and PlaceholderBase holds title, subtitle, icon and action fields that only
 * PlaceholderBase itself can set.
 */
package ui.list

sealed class Placeholder : ListState.ListStateBase() {

    open class PlaceholderBase protected constructor() : Placeholder() {
        var title: String? = null
            private set
        var subtitle: String? = null
            private set
        var icon: Int = 0
            private set

        var actionLabel: String? = null
            private set
        var actionListener: (() -> Unit)? = null
            private set
    }

    object PlaceholderHidden : Placeholder()


}
