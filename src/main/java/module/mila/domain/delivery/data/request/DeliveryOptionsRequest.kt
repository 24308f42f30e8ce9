/*
 * Builds a nested request body of item, recipient and sender for Gson, with each field named
 * explicitly by @SerializedName. Every field is private and nullable, so values can only be set
 * through the constructors and any of them can be missing. With Gson's default settings, null
 * fields are left out of the JSON.
 */
package module.mila.domain.delivery.data.request

import com.google.gson.annotations.SerializedName

data class DeliveryOptionsRequest(
    @SerializedName("item")
    private val item: Item?,
    @SerializedName("recipient")
    private val recipient: Recipient?,
    @SerializedName("sender")
    private val sender: Sender?
) {
    /**
     * Category code, name and four whole-number measures: height, length, weight and width.
     */
    data class Item(
        @SerializedName("categoryCode")
        private val categoryCode: String?,
        @SerializedName("height")
        private val height: Int?,
        @SerializedName("length")
        private val length: Int?,
        @SerializedName("name")
        private val name: String?,
        @SerializedName("weight")
        private val weight: Int?,
        @SerializedName("width")
        private val width: Int?
    )

    /**
     * The receiving party's address, address detail, coordinates, name and phone number.
     */
    data class Recipient(
        @SerializedName("address")
        private val address: String?,
        @SerializedName("addressDetail")
        private val addressDetail: String?,
        @SerializedName("coordinates")
        private val coordinates: Coordinates?,
        @SerializedName("name")
        private val name: String?,
        @SerializedName("phoneNumber")
        private val phoneNumber: String?
    ) {
        /**
         * Latitude and longitude as nullable Doubles, written as the keys latitude and longitude.
         */
        data class Coordinates(
            @SerializedName("latitude")
            private val latitude: Double?,
            @SerializedName("longitude")
            private val longitude: Double?
        )
    }

    data class Sender(
        @SerializedName("address")
        private val address: String?,
        @SerializedName("addressDetail")
        private val addressDetail: String?,
        @SerializedName("coordinates")
        private val coordinates: Coordinates?,
        @SerializedName("name")
        private val name: String?,
        @SerializedName("phoneNumber")
        private val phoneNumber: String?
    ) {
        /**
         * Has the same shape as Recipient.Coordinates but is a separate nested type, so the two
         * cannot be used in place of each other.
         */
        data class Coordinates(
            @SerializedName("latitude")
            private val latitude: Double?,
            @SerializedName("longitude")
            private val longitude: Double?
        )
    }
}
