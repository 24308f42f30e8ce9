package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName
import app.model.ValidateCreateUserData

data class ValidateCreateUser(
    @SerializedName("stateUser") val stateUser: String?
) {
    /**
     * A null stateUser becomes an empty string, so callers always compare a non-null value.
     */
    fun toDomain() = ValidateCreateUserData(stateUser ?: "")
}
