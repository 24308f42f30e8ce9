/*
 * Outcome of a load: Loading first, then Success with the value, or Failure with the error code,
 * message, data and cause.
 */
package app.resources3

sealed class Result<out T> {

    data class Success<out T>(val result: T) : Result<T>()

    object Loading : Result<Nothing>()

    data class Failure(
        val errorCode: String,
        val message: String?,
        val data: String?,
        val exception: Throwable?
    ) : Result<Nothing>()
}
