/*
 * Gson-mapped FAQ entry whose fields are all nullable, so absent JSON keys come through as null.
 */
package app.faq

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetailFaqModel(
    @SerializedName(value = "_id")
    private val id: String? = null,
    val categoryName: String? = null,
    val title: String? = null,
    val detail: String? = null
)
