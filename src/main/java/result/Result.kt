package result

/**
 * Sealed type representing the outcome of an operation
 */
sealed class Result<out T> {
    /**
     * Success branch wrapping a non-null value
     */
    data class Success<T : Any>(val result: T) : Result<T>()

    /**
     * Failure branch wrapping an [errorCode], an optional [message] and an optional [exception]
     */
    data class FailureWithException(
        val errorCode: String,
        val message: String?,
        val exception: Throwable?
    ) : Result<Nothing>()

    /**
     * Outcome that carries no value
     */
    object Empty : Result<Nothing>()
}
