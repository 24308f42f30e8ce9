/*
 * Gson model of one QR export entry, which toModel turns into an ExportQrModel for the app layer.
 */
package module.domain.payment.data.response

import com.google.gson.annotations.SerializedName
import app.qr.ExportQrModel

data class ExportQrData(
    @SerializedName("label")
    val label: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("icon")
    val icon: String?
) {
    /**
     * Each null field becomes an empty string, so the model is built with non-null text; for
     * example, a missing icon becomes "".
     */
    fun toModel() = ExportQrModel(
        label = label.orEmpty(),
        type = type.orEmpty(),
        url = url.orEmpty(),
        icon = icon.orEmpty()
    )
}
