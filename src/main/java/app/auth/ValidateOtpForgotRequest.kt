/*
 * Gson request body carrying a session ID and an OTP, both nullable.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ValidateOtpForgotRequest(
        @SerializedName("sessionID") val sessionID: String?,
        @SerializedName("otp") val otp: String?,
)
