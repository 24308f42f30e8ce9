package module.domain.faq.data.request

import com.google.gson.annotations.SerializedName

/** Body of POST faq/submit: the chosen category and sub-category and the complaint's title and detail. */
data class SubmitComplaintRequest(
    @SerializedName("categoryId") val categoryId: Int,
    @SerializedName("subCategoryId") val subCategoryId: Int,
    @SerializedName("title") val title: String,
    @SerializedName("detail") val detail: String
)
