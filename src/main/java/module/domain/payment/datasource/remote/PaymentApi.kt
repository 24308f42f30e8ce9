/*
 * Declares the Retrofit endpoints for the payment flow: generating and exporting receiver QR
 * codes, loading content by code, listing sources of funds and posting a received payment. Each
 * call suspends until its JSON body is mapped to the matching response type, with paths resolved
 * against the Retrofit base URL.
 */
package module.domain.payment.datasource.remote

import module.domain.payment.data.response.ExportQrResponse
import module.domain.payment.data.response.InfoResponse
import module.domain.payment.data.response.QrCodeResponse
import module.domain.payment.data.response.ReceivePaymentResponse
import module.domain.payment.data.response.SofResponse
import payment.ExportQrRequest
import payment.QrCodeRequest
import payment.ReceivePaymentRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PaymentApi {

    @POST("receiver/qr")
    suspend fun generateQR(@Body body: QrCodeRequest): QrCodeResponse

    /**
     * The {code} segment of the path is filled from moduleCode.
     */
    @GET("active/content/{code}")
    suspend fun getInfo(
        @Path("code") moduleCode: String,
    ): InfoResponse?

    @POST("receiver/qr/export")
    suspend fun getExportQR(@Body body: ExportQrRequest): ExportQrResponse?

    @GET("active/sof")
    suspend fun getSourceOfFunds(): SofResponse

    @POST("receiver/income")
    suspend fun receivePayment(@Body body: ReceivePaymentRequest): ReceivePaymentResponse?

}
