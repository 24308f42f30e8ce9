package app.auth

import fa.c_2

/**
 * Carries only the username, which may be null.
 */
data class ValidateUsernameRequest(
        @c_2("username") val username: String?,
)
