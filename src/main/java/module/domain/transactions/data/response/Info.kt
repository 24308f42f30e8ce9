/*
 * Holds one display block of an inquiry, styled by a ThemeX and holding Row entries; a missing
 * rows key leaves rows null rather than empty.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("description")
    val description: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("rows")
    val rows: List<Row>?,
    @SerializedName("theme")
    val theme: ThemeX?,
    @SerializedName("type")
    val type: String?
)
