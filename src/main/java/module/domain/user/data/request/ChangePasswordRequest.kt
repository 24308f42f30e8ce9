package module.domain.user.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of POST active/user/change/password.
 */
data class ChangePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,

    @SerializedName("newPassword")
    val newPassword: String
)
