/*
 * Result of a QR extraction as parsed by Gson. toExtractMerchantData turns null code or name into
 * empty strings and passes amount through orZero.
 */
package module.domain.paymerchant.data.response

import com.google.gson.annotations.SerializedName
import ui.extensions.orZero
import module.domain.paymerchant.domain.model.ExtractMerchantData

data class ExtractQrCode(
    @SerializedName("merchantCode")
    private var merchantCode: String?,
    @SerializedName("merchantName")
    private var merchantName: String?,
    @SerializedName("amount")
    private var amount: Long?
) {
    fun toExtractMerchantData(): ExtractMerchantData =
        ExtractMerchantData(
            merchantCode.orEmpty(),
            merchantName.orEmpty(),
            amount.orZero()
        )
}
