/*
 * Gson body of the new-merchant call. NewMerchantData has no fields, so toNewMerchantResult always
 * yields an Empty.
 */
package module.domain.auth.data.response

import app.model.Empty
import com.google.gson.annotations.SerializedName

data class NewMerchantResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("data") val data: NewMerchantData?
)

class NewMerchantData

fun NewMerchantData.toNewMerchantResult() = Empty()
