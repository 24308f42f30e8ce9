/*
 * Gson body of the MSISDN lookup. toMsisdnResult turns the data into an MsisdnResult, using an
 * empty string for a missing number.
 */
package module.domain.auth.data.response

import app.model.MsisdnResult
import com.google.gson.annotations.SerializedName

data class MsisdnResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: MsisdnData?
)

data class MsisdnData(
    @SerializedName("msisdn") val msisdn: String?
)

fun MsisdnData.toMsisdnResult() = MsisdnResult(msisdn.orEmpty())
