/*
 * Envelope wrapping a nullable list of ExportQrData; with no SerializedName, the JSON keys must
 * match the property names.
 */
package module.domain.payment.data.response

data class ExportQrResponse(
    val status: String?,
    val message: String?,
    val data: List<ExportQrData>?
)
