/*
 * Retrofit suspend endpoints for QR codes: posting a GenerateQrRequest body returns a
 * QrCodeResponse, and a GET on the export path returns an ExportQrResponse with its URLs.
 */
package module.domain.qrcode.datasource.remote

import app.feature.qrcode.data.request.GenerateQrRequest
import module.domain.qrcode.data.response.ExportQrResponse
import module.domain.qrcode.data.response.QrCodeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface QrCodeApi {

    @POST("receiver/qr")
    suspend fun generateQR(@Body request: GenerateQrRequest): QrCodeResponse

    @GET("receiver/qr/export")
    suspend fun getExportQR(): ExportQrResponse
}
