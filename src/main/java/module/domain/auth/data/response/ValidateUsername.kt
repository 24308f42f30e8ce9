package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName
import app.model.VerificationInfo

data class ValidateUsername(
    @SerializedName("sessionID")
    val sessionID: String?,
    @SerializedName("verificationType")
    val verificationType: String?
){
    /**
     * Missing fields become empty strings.
     */
    fun toDomain(): VerificationInfo {
        return VerificationInfo(
            this.sessionID.orEmpty(),
            this.verificationType.orEmpty()
        )
    }
}
