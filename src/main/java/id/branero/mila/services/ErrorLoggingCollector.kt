/*
 * Prints stack traces for failure results that carry an exception; other results, and failures
 * whose exception is null, are dropped.
 */
package id.branero.mila.services

import kotlinx.coroutines.flow.FlowCollector
import result.Result

class ErrorLoggingCollector : FlowCollector<Result<Boolean>> {

    override suspend fun emit(value: Result<Boolean>) {
        when (value) {
            is Result.FailureWithException -> value.exception?.printStackTrace()
            else -> {

            }
        }
    }

}
