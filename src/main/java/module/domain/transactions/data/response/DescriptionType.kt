/*
 * Font color and type for an Info description, reached through ThemeX; either may be null.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class DescriptionType(
    @SerializedName("fontColor")
    val fontColor: String?,
    @SerializedName("fontType")
    val fontType: String?
)
