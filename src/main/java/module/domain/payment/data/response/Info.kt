/*
 * Gson model of an info block: a code, a title, a description and a nullable list of Detail
 * entries, which toInfoModel maps.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detail")
    val detail: List<Detail>?
)
