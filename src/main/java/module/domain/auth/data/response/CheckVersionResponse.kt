/*
 * Gson body of the version check. toStatusResult reduces it to a CheckVersionResult holding only
 * the version, or an empty string when data or version is missing.
 */
package module.domain.auth.data.response

import app.model.CheckVersionResult
import com.google.gson.annotations.SerializedName

data class CheckVersionResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Data?
) {
    data class Data(
        @SerializedName("version") val version: String?
    )
}

fun CheckVersionResponse.toStatusResult() = CheckVersionResult(data?.version.orEmpty())
