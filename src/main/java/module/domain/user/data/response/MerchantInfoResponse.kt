/*
 * Every field of Data is nullable, so any of them may be absent from the answer. postalCode is
 * read as a number, and latitude and longitude as doubles.
 */
package module.domain.user.data.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET active/merchant/info; MerchantInfoMapper copies data into app.account.Merchant.
 */
data class MerchantInfoResponse(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: Data
) {
    /**
     * The merchant's profile: shortCode, merchant and brand names, the logo, the address with its
     * city and postal code, the geo-location name with its coordinates, nMid and the owner's name.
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
        val longitude: Double?,

        @SerializedName("nMid")
        val nMid: String?,

        @SerializedName("ownerName")
        val ownerName: String?
    )
}
