/*
 * Gson-mapped error body whose nullable status and message become an ErrorModel, with each null
 * turned into an empty string.
 */
package error

import com.google.gson.annotations.SerializedName

data class ErrorEntity(
    @SerializedName("status")
    private var status: String? = null,
    @SerializedName("message")
    private var message: String? = null
) {
    fun toErrorModel() = ErrorModel(status ?: "", message ?: "")
}
