/*
 * Gson request body for registering a merchant and its contact person. All eight fields default to
 * an empty string, so a no-argument constructor exists and unset fields still go out as empty
 * strings.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class NewMerchantRequest(
    @SerializedName("name") val name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("msisdn") val msisdn: String = "",
    @SerializedName("merchantName") val merchantName: String = "",
    @SerializedName("merchantAddress") val merchantAddress: String = "",
    @SerializedName("province") val province: String = "",
    @SerializedName("city") val city: String = "",
    @SerializedName("zipCode") val zipCode: String = ""
)
