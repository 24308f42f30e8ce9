/*
 * Gson-mapped FAQ category with a numeric id, an icon string and a name.
 */
package app.faq

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryModel(
    @SerializedName(value = "id")
    val id: Int,
    val icon: String,
    val name: String
)
