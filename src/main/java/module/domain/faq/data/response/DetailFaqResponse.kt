/*
 * Holds the Gson-parsed reply for one FAQ entry: status and message sit beside an optional data
 * object, and toModel maps that object into a DetailFaqModel.
 */
package module.domain.faq.data.response

import app.faq.DetailFaqModel
import com.google.gson.annotations.SerializedName

data class DetailFaqResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
) {
    data class Data(
        @SerializedName("categoryId")
        val categoryId: Int? = null,
        @SerializedName("categoryName")
        val categoryName: String? = null,
        @SerializedName("detail")
        val detail: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("title")
        val title: String? = null
    ) {
        /**
         * id is passed through unchanged, so a null id stays null in the model; categoryId is read
         * from the JSON but is not carried into the model.
         */
        fun toModel() : DetailFaqModel {
            return DetailFaqModel(
                id = this.id,
                categoryName = this.categoryName.orEmpty(),
                title = this.title.orEmpty(),
                detail = this.detail.orEmpty()
            )
        }
    }
}
