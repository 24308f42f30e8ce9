/*
 * Parses the list of delivery item categories and converts each entry into a DeliveryItemCategory.
 */
package module.mila.domain.delivery.data.response

import delivery.model.DeliveryItemCategory
import ui.extensions.orZero
import com.google.gson.annotations.SerializedName

data class DeliveryItemCategoryResponse(
    private var status: String? = null,
    private var message: String? = null,
    var data: List<Data>
) {
    data class Data(
        @SerializedName("id")
        private var id: Int? = null,
        @SerializedName("code")
        private var code: String? = null,
        @SerializedName("name")
        private var name: String? = null
    ) {
        /**
         * Passes id, code and name in that order. A null id goes through orZero, and a null code
         * or name becomes empty.
         */
        fun toItemCategory(): DeliveryItemCategory = DeliveryItemCategory(
            id.orZero(),
            code.orEmpty(),
            name.orEmpty()
        )
    }
}
