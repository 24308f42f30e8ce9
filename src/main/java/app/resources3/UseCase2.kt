package app.resources3

import app.crash.CrashReporter
import app.error.errorCode
import app.error.errorDetail
import app.error.errorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

/**
 * Base class for use cases: runs [execute] on a separate dispatcher and
 * reports the outcome as [Result] values.
 *
 * [Result.Loading] is always emitted first, followed by [Result.Success]
 * wrapping the value returned by [execute].
 * If [execute] throws, the error is logged and emitted as [Result.Failure].
 */
abstract class UseCase2<out Type, in Params> {
    abstract suspend fun execute(params: Params?): Type

    operator fun invoke(params: Params? = null) = invokeAsFlow(params)

    /**
     * Executes this use case with the given [params] and emits its [Result] states
     */
    fun invokeAsFlow(params: Params? = null): Flow<Result<Type>> = flow<Result<Type>> {
        // Loading is emitted before execute runs, so a collector sees Loading then Failure when
        // execute throws.
        emit(Result.Loading)
        // flowOn below moves this block, including execute, onto the dispatcher from Dispatchers.IO; the
        // collector's own context is left unchanged.
        emit(Result.Success(execute(params)))
    }
        .catch { throwable ->
            throwable.printStackTrace()
            // This catch comes before flowOn, so it handles exceptions thrown by execute there and
            // its Failure follows Loading through flowOn's channel (an exception crossing flowOn
            // would drop a Loading still in the channel).
            CrashReporter.instance.report(throwable)
            emit(
                Result.Failure(
                    errorCode = throwable.errorCode(),
                    message = throwable.errorMessage(),
                    data = throwable.errorDetail(),
                    exception = throwable,
                )
            )
        }
        .flowOn(Dispatchers.IO)
}
