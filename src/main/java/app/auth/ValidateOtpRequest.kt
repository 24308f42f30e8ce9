/*
 * Gson request body with a single OTP field that has a Kotlin default value.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest(
        @SerializedName("otp") val otp: String = "",
)
