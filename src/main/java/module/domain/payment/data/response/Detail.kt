/*
 * Gson model of one named entry with an icon and a description, all nullable as received;
 * toDetailModel converts it.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?
)
