/*
 * Font color and type for an Info label, reached through ThemeX; either may be null.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class LabelType(
    @SerializedName("fontColor")
    val fontColor: String?,
    @SerializedName("fontType")
    val fontType: String?
)
