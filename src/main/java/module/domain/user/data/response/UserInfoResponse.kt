package module.domain.user.data.response

import app.account.User
import com.google.gson.annotations.SerializedName

/**
 * Answer of GET active/user: data.user holds the logged-in user.
 */
data class UserInfoResponse(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("user")
        val user: User
    )
}
