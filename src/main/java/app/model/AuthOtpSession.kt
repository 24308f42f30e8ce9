/*
 * Login result holding tokens, role, user and OTP fields; only accessToken, user and countOtp are
 * public.
 */
package app.model

class AuthOtpSession(val accessToken: String,
                     private val refreshToken: String,
                     private val role: Role,
                     val user: User,
                     private val needOtp: Boolean,
                     val countOtp: Int,
                     private val maxOtpRequest: Int)
