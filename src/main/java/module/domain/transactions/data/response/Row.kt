/*
 * One key-value line in an Info block, carrying its own Theme for key and value styling.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class Row(
    @SerializedName("key")
    val key: String?,
    @SerializedName("theme")
    val theme: Theme?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("icon")
    val icon: String?
)
