/*
 * Gson envelope for a province list; data is null, not an empty list, when the key is absent.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ProvinceResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: List<ProvinceData>?
)
