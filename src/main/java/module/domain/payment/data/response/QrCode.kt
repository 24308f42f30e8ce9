/*
 * Gson model of a QR payload and its session id, read from the keys qrCode and sessionID; toModel
 * converts it to a QrCodeModel.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName
import app.qr.QrCodeModel

data class QrCode(
    @SerializedName("qrCode")
    val qrCode: String?,
    @SerializedName("sessionID")
    val sessionId: String?
) {
    /**
     * Null fields become empty strings.
     */
    fun toModel() = QrCodeModel(
        qrCode = qrCode.orEmpty(),
        sessionId = sessionId.orEmpty()
    )
}
