package app.network

import fa.c_2

/**
 * Envelope that ErrorResponseInterceptor reads; status "00" marks success.
 */
data class NetworkResponse(
    @c_2("status") val status: String,
    @c_2("message") val message: String
)
