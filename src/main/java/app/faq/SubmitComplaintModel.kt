/*
 * Complaint payload for Gson whose private fields are set only through the constructor.
 */
package app.faq

import com.google.gson.annotations.SerializedName

data class SubmitComplaintModel(
    @SerializedName(value = "id") private val id: Int? = 0,
    private val categoryId: String? = null,
    private val title: String? = null,
    private val detail: String? = null
)
