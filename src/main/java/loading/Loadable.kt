package loading

import kotlinx.coroutines.flow.StateFlow

/** A source of the loading state that a view collects. */
interface Loadable {
    val loadingFlow: StateFlow<Boolean>
}
