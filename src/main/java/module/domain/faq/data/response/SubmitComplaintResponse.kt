/*
 * Wraps the server reply to a submitted complaint, where data carries the complaint's id,
 * category, title and detail; toModel turns that data into a SubmitComplaintModel.
 */
package module.domain.faq.data.response

import app.faq.SubmitComplaintModel
import ui.extensions.orZero as intOrZero
import com.google.gson.annotations.SerializedName

data class SubmitComplaintResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
) {
    /**
     * categoryId is typed as String here rather than Int as in the other responses, so the model
     * gets it through orEmpty while id goes through intOrZero.
     */
    data class Data(
        @SerializedName("categoryId")
        val categoryId: String? = null,
        @SerializedName("detail")
        val detail: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("title")
        val title: String? = null
    ) {
        fun toModel() : SubmitComplaintModel {
            return SubmitComplaintModel(
                id = this.id.intOrZero(),
                categoryId = this.categoryId.orEmpty(),
                title = this.title.orEmpty(),
                detail = this.detail.orEmpty()
            )
        }
    }
}
