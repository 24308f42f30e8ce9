/*
 * Gson request body resending the forgot-password OTP for a session.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ResendOtpForgotRequest(
    @SerializedName("sessionID") val sessionID: String?,
)
