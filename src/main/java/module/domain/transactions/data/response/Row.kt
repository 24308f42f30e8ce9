package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, icon is private, so callers cannot read a row's icon.
 */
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
    private val icon: String?
)
