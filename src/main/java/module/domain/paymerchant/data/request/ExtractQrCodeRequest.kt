/*
 * Gson request body carrying a nullable QR string under qrcode.
 */
package module.domain.paymerchant.data.request

import com.google.gson.annotations.SerializedName

data class ExtractQrCodeRequest(
    @SerializedName("qrcode")
    private val qrCode: String?
)
