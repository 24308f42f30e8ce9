/*
 * Holds the delivery size and weight limits returned by the server and turns its data block into a
 * DeliveryConfig. Status and message are parsed but kept private.
 */
package module.mila.domain.delivery.data.response

import delivery.model.DeliveryConfig
import ui.extensions.orZero
import com.google.gson.annotations.SerializedName

data class DeliveryConfigResponse(
    private var status: String? = null,
    private var message: String? = null,
    var data: Data
) {
    data class Data(
        @SerializedName("maxWeight")
        private var maxWeight: Int? = null,
        @SerializedName("maxLength")
        private var maxLength: Int? = null,
        @SerializedName("maxHeight")
        private var maxHeight: Int? = null,
        @SerializedName("maxWidth")
        private var maxWidth: Int? = null
    ) {

        /**
         * Arguments are passed in constructor order: weight, length, height, width. Each nullable
         * field goes through orZero first.
         */
        fun toDeliveryLimit() = DeliveryConfig(
            maxWeight.orZero(),
            maxLength.orZero(),
            maxHeight.orZero(),
            maxWidth.orZero(),
        )
    }
}
