/*
 * Styling for an Info block: a box type plus font styles for its description and label.
 */
package module.domain.transactions.data.response

import com.google.gson.annotations.SerializedName

data class ThemeX(
    @SerializedName("boxType")
    val boxType: String?,
    @SerializedName("descriptionType")
    val descriptionType: DescriptionType?,
    @SerializedName("labelType")
    val labelType: LabelType?
)
