/*
 * Gson model of the merchant info reply: a status and message envelope around an optional Data
 * object with name, branding, address, postal code and coordinates. Every field is nullable, so
 * callers must handle a missing value.
 */
package module.domain.verification.data.response

import com.google.gson.annotations.SerializedName

data class MerchantInfoResponse(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: Data?
) {
    /**
     * The postal code is parsed as a number and the coordinates as doubles, while all other fields
     * stay strings.
     */
    data class Data(
        @SerializedName("shortCode")
        val shortCode: String?,

        @SerializedName("merchantName")
        val merchantName: String?,

        @SerializedName("merchantLogo")
        val merchantLogo: String?,

        @SerializedName("brandName")
        val brandName: String?,

        @SerializedName("cityName")
        val cityName: String?,

        @SerializedName("address")
        val address: String?,

        @SerializedName("postalCode")
        val postalCode: Int?,

        @SerializedName("geoLocName")
        val geoLocName: String?,

        @SerializedName("latitude")
        val latitude: Double?,

        @SerializedName("longitude")
        val longitude: Double?
    )
}
