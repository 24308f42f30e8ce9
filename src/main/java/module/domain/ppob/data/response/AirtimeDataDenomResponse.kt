/*
 * Gson envelope for an airtime package reply; status, message and package data may each be null.
 */
package module.domain.ppob.data.response

import com.google.gson.annotations.SerializedName

data class AirtimeDataDenomResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: AirtimePackageData?
)
