/*
 * Font color and type for a Row's key, reached through Theme; either may be null.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class KeyType(
    @SerializedName("fontColor")
    val fontColor: String?,
    @SerializedName("fontType")
    val fontType: String?
)
