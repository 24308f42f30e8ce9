/*
 * Implements PaymentRepository by forwarding every suspend call unchanged to factory.network.
 * Results and exceptions come straight from that network source, with no caching or mapping here.
 */
package app.payment

import app.feature.payment.PaymentRepository
import app.qr.ExportQrModel
import app.qr.InfoModel
import app.qr.QrCodeModel
import hh.NetworkHolder
import module.domain.payment.domain.model.InvoiceModel
import module.domain.payment.domain.model.SofModel
import payment.ExportQrRequest
import payment.ReceivePaymentRequest

class PaymentRepositoryImpl(private val factory: NetworkHolder) :
    PaymentRepository {

    /**
     * The amount is sent as the given Long, and the returned QR model is passed back as is.
     */
    override suspend fun topUp(amount: Long): QrCodeModel {
        return factory.network.topUp(amount);
    }

    override suspend fun getExportQR(
        exportQrRequest: ExportQrRequest
    ): List<ExportQrModel> {
        return factory.network.getExportQR(exportQrRequest)
    }

    /**
     * The code string is passed through unchecked, so an empty code reaches the network call
     * unchanged.
     */
    override suspend fun getInfo(code: String): InfoModel {
        return factory.network.getInfo(code);
    }

    override suspend fun getSourceOfFunds(): List<SofModel> {
        return factory.network.getSourceOfFunds()
    }

    override suspend fun receivePayment(
        receivePaymentRequest: ReceivePaymentRequest
    ): InvoiceModel {
        return factory.network.receivePayment(receivePaymentRequest)
    }
}
