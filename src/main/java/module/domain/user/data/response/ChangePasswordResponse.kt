/*
 * Gson reads this response envelope by JSON key; status and message may be null.
 */
package module.domain.user.data.response

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?
)
