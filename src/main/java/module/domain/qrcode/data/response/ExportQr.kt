/*
 * Wraps nullable image and PDF export URLs, and turns a null into an empty string in the model.
 */
package module.domain.qrcode.data.response

import app.feature.qrcode.domain.model.ExportQrModel

data class ExportQr(
    val urlImg: String?,
    val urlPdf: String?
) {
    fun toModel() = ExportQrModel(
        urlImg ?: "",
        urlPdf ?: ""
    )
}
