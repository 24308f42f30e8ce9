package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName
import app.model.ForgotOtpData
import util.toSafeBoolean
import util.toSafeInt

data class ResendOtpForgot(
    @SerializedName("sessionID") val sessionID: String?,
    @SerializedName("needOtp") val needOtp: Boolean?,
    @SerializedName("maxOtpRequest") val maxOtpRequest: Int?,
    @SerializedName("countOtp") val countOtp: Int?
) {
    /**
     * A missing sessionID becomes an empty string, and the other three fields go through the
     * toSafe helpers in constructor order.
     */
    fun toDomain() = ForgotOtpData(
        sessionID ?: "",
        needOtp.toSafeBoolean(),
        maxOtpRequest.toSafeInt(),
        countOtp.toSafeInt()
    )
}
