/*
 * Envelope whose data is a single QrCode; the keys match the property names.
 */
package module.domain.payment.data.response

data class QrCodeResponse(
    val status: String,
    val message: String,
    val data: QrCode
)
