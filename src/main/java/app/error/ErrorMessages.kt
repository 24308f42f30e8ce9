/*
 * Turns any Throwable into message, code and detail strings: IoException and NetworkException
 * supply their own fields, and other throwables get their plain message or the fallback "400", so
 * every result is a non-null String.
 */
package app.error

import module.libraries.common.networkdata.IoException
import module.libraries.common.networkdata.NetworkException

fun Throwable.errorMessage(): String =
    when (this) {
        is IoException -> this.errorMessage
        is NetworkException -> {
            this.errorMessage
        }
        else -> message ?: ""
    }

fun Throwable.errorCode(): String =
    when (this) {
        is IoException -> this.code
        is NetworkException -> this.code ?: "400"
        else -> "400"
    }

fun Throwable.errorDetail(): String =
    when (this) {
        is IoException -> this.data
        is NetworkException -> ""
        else -> "400"
    }
