/*
 * Gson request body asking for an OTP for the given msisdn.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class GenerateOtpRequest(
    @SerializedName("msisdn") val msisdn: String = "",
)
