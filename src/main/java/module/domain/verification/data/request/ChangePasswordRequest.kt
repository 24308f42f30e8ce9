/*
 * Request body that Gson writes under the oldPassword and newPassword keys, both non-null strings.
 */
package module.domain.verification.data.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,

    @SerializedName("newPassword")
    val newPassword: String
)
