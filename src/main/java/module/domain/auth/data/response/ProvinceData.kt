/*
 * Gson model of one province entry; each field is null when its key is missing.
 */
package module.domain.auth.data.response

import com.google.gson.annotations.SerializedName

data class ProvinceData(
    @SerializedName("id") val id: Int?,
    @SerializedName("code") val code: String?,
    @SerializedName("name") val name: String?
)
