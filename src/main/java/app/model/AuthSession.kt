/*
 * Login result with tokens, role, user and an OTP flag; refreshToken and role stay private.
 */
package app.model

class AuthSession(val accessToken: String,
                  private val refreshToken: String,
                  private val role: Role,
                  val user: User,
                  val isOtp: Boolean)
