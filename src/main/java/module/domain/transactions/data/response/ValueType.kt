/*
 * Font color and type for a Row's value, reached through Theme; either may be null.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class ValueType(
    @SerializedName("fontColor")
    val fontColor: String?,
    @SerializedName("fontType")
    val fontType: String?
)
