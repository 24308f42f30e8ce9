/*
 * Gson model of one Sof entry with a numeric id, a name, an isWithInfo flag and an icon URL, all
 * nullable; toSofModel maps it.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName

data class Sof(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("isWithInfo")
    val isWithInfo: Boolean?,
    @SerializedName("iconUrl")
    val iconUrl: String?
)
