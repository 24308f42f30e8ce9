package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** An action that, when called, runs [action] in [scope] after [delayMillis]. */
fun delayedAction(delayMillis: Long, scope: CoroutineScope, action: () -> Unit): () -> Unit = {
    scope.launch {
        delay(delayMillis)
        action()
    }
}
