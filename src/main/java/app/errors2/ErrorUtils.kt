/*
 * Turns any Throwable into a numeric code and a user-facing message, checking two exception types
 * and Retrofit's HttpException in turn, with fixed defaults for anything else. For HTTP errors,
 * the message is read from the JSON error body using Gson.
 */
package app.errors2

import com.google.gson.Gson
import error.ErrorEntity
import error.ErrorModel
import module.libraries.utilities.security.exception.BraneRoApiException
import module.libraries.utilities.security.model.IoException
import retrofit2.HttpException

// Falls back to the exception message when the error body cannot be parsed
fun HttpException.extractErrorMessage(): String {
    var error: ErrorModel? = null
    try {
        val body = response()
            ?.errorBody()
            ?.bytes()
            ?.let(::String) ?: ""
        // Any exception in this block, such as one from malformed JSON, is swallowed, so error
        // stays null.
        error = Gson().fromJson(body, ErrorEntity::class.java).toErrorModel()
    } catch (e: Exception) {
    }
    return error?.message ?: message.toString()
}

/**
 * Throwables of any other type get 400, so a code is always returned.
 */
val Throwable.errorCode: Int
    get() = when (this) {
        is IoException -> this.errorCode
        is HttpException -> this.code()
        is BraneRoApiException -> this.errorCode
        else -> 400
    }

/**
 * A null message from BraneRoApiException becomes an empty string, not the fallback text.
 */
val Throwable.errorMessage: String
    get() = when (this) {
        is IoException -> this.errorMessage
        is HttpException -> this.extractErrorMessage()
        is BraneRoApiException -> this.errorMessage.orEmpty()
        else -> "Terjadi kesalahan, silahkan coba lagi"
    }
