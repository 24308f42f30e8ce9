/*
 * The result of the forgot-password OTP step; it carries only a session id.
 */
package app.model

data class ForgotPasswordOtpResult(val sessionId: String)
