/*
 * One menu entry that Gson maps from JSON keys of the same names, with an optional list of
 * sub-menus; all fields are nullable.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

data class PpbobMenu(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("subMenu")
    val subMenu: List<SubMenu>?
)
