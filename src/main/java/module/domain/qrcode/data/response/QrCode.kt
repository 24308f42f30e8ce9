/*
 * Holds the JSON qrCode string and passes it, even when null, straight to QrCodeModel.
 */
package module.domain.qrcode.data.response

import app.feature.qrcode.domain.model.QrCodeModel
import com.google.gson.annotations.SerializedName

data class QrCode(
    @SerializedName("qrCode")
    val qrCode: String?
) {
    fun toModel() = QrCodeModel(this.qrCode)
}
