package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Returns an action that, each time it is run, waits [delayInMillis] in [coroutineScope] and then
 * runs [unit] there (PinFragment's delayed field resets and PIN submit).
 */
fun scheduleBackgroundChange(delayInMillis: Long, coroutineScope: CoroutineScope, unit: () -> Unit): () -> Unit = {
    coroutineScope.launch {
        delay(delayInMillis)
        unit()
    }
}
