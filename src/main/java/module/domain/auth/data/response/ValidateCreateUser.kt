package module.domain.auth.data.response

import fa.c_2
import app.model.ValidateCreateUserData

data class ValidateCreateUser(
    @c_2("stateUser") val stateUser: String?
) {
    /**
     * A null stateUser becomes an empty string, so callers always compare a non-null value.
     */
    fun toDomain() = ValidateCreateUserData(stateUser ?: "")
}
