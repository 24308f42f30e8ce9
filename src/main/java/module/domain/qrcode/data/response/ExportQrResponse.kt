/*
 * Status, message and optional export URLs returned by the QR export endpoint.
 */
package module.domain.qrcode.data.response

data class ExportQrResponse(
    val status: String?,
    val message: String?,
    val data: ExportQr?
)
