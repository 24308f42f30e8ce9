/*
 * Exposes loading through the sync source as a flow of results. It emits Empty, runs load on the
 * IO dispatcher, then emits Success(true).
 */
package app.security.usecase

import app.error.errorCode
import app.error.errorMessage
import app.sync.SyncSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import result.Result

class GetKeyUseCase(private val securityRepository: SyncSource) {
  operator fun invoke(): Flow<Result<Boolean>> {
    return flow {
      emit(Result.Empty)
      channelFlow {
        // Running inside channelFlow keeps the blocking load off the collector's context. Any
        // failure becomes a single FailureWithException instead of Success.
        launch(Dispatchers.IO) {
          securityRepository.load()
          send(true)
        }
      }.collect {
        emit(Result.Success(it))
      }
    }.catch {
      emit(Result.FailureWithException(it.errorCode(), it.errorMessage(), it))
    }
  }
}
