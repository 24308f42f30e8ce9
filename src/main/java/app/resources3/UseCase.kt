package app.resources3

import app.crash.CrashReporter
import app.error.errorCode
import app.error.errorDetail
import app.error.errorMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

interface UseCase<Type: Any, in Params> {

    suspend fun execute(params: Params?): Type

    /**
     * Emits Loading, then Success; errors thrown by execute become Failure, so
     * collectors never see them.
     */
    operator fun invoke(params: Params? = null): Flow<Result<Type>> = flow<Result<Type>> {
        emit(Result.Loading)
        emit(Result.Success(execute(params)))
    }
        // Before flowOn, so the Failure follows Loading through flowOn's channel.
        .catch {
            it.printStackTrace()
            CrashReporter.recordException(it)

            emit(Result.Failure(it.errorCode(), it.errorMessage(), it.errorDetail(), it))
        }.flowOn(Dispatchers.IO)

    fun invokeAsFlow(params: Params? = null): Flow<Result<Type>> = invoke(params)
}
