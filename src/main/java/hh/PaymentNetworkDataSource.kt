/*
 * Adapts PaymentApi responses into app models for the PaymentApi2 contract. Each call sends the
 * request, unwraps the response's data field and maps it with the matching conversion. The calls
 * differ in how a missing response or missing data is handled: lists fall back to empty, the
 * invoice falls back to a placeholder model, and topUp and getInfo read data directly.
 */
package hh

import payment.ExportQrRequest
import payment.QrCodeRequest
import payment.ReceivePaymentRequest
import app.qr.ExportQrModel
import app.qr.InfoModel
import app.qr.QrCodeModel
import app.feature.payment.PaymentApi2
import module.domain.payment.data.response.toInfoModel
import module.domain.payment.data.response.toInvoiceModel
import module.domain.payment.data.response.toSofModel
import module.domain.payment.datasource.remote.PaymentApi
import module.domain.payment.domain.model.InvoiceModel
import module.domain.payment.domain.model.SofModel

class PaymentNetworkDataSource(private val service: PaymentApi) : PaymentApi2 {
    override suspend fun topUp(amount: Long): QrCodeModel {
        return service.generateQR(QrCodeRequest(amount)).data.toModel()
    }

    override suspend fun getExportQR(exportQrRequest: ExportQrRequest): List<ExportQrModel> {
        // Either a null response or null data yields an empty list, so callers never receive null.
        return service.getExportQR(exportQrRequest)?.data?.map { it.toModel() } ?: emptyList()
    }

    override suspend fun getInfo(code: String): InfoModel {
        // A null response throws NullPointerException here through the !! operator.
        return service.getInfo(code)!!.data.toInfoModel()
    }

    override suspend fun getSourceOfFunds(): List<SofModel> {
        return service.getSourceOfFunds().data?.map { it.toSofModel() } ?: emptyList()
    }

    override suspend fun receivePayment(receivePaymentRequest: ReceivePaymentRequest): InvoiceModel {
        // A null response or null data falls back to a placeholder InvoiceModel instead of
        // returning null.
        return service.receivePayment(receivePaymentRequest)?.data?.toInvoiceModel()
            ?: InvoiceModel("")
    }
}
