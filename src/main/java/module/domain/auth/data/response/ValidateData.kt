package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName
import app.model.VerificationRequest

data class ValidateData(
    @SerializedName("sessionID")
    val sessionID: String?,
    @SerializedName("verificationType")
    val verificationType: String?,
    @SerializedName("value")
    val value: String?
) {

    /**
     * Each null field becomes an empty string, so no null is passed to the domain constructor.
     */
    fun toDomain(): VerificationRequest {
        return VerificationRequest(
            this.sessionID.orEmpty(),
            this.verificationType.orEmpty(),
            this.value.orEmpty()
        )
    }
}
