/*
 * Carries the outcome of an OTP step; every field defaults to null, so callers set only the
 * payload or error that applies.
 */
package app.otp

import app.model.AuthOtpSession
import app.model.ForgotOtpData
import app.model.ForgotPasswordOtpResult
import app.resources3.ResponseMetadata

data class OTPResult(
    val otp: AuthOtpSession? = null,
    val otpForgot: ForgotOtpData? = null,
    val forgotPasswordData: ForgotPasswordOtpResult? = null,
    val error: ResponseMetadata? = null,
)
