/*
 * Declares suspending payment calls that must be awaited from a coroutine and that return domain
 * models.
 */
package app.feature.payment

import app.qr.ExportQrModel
import app.qr.InfoModel
import app.qr.QrCodeModel
import module.domain.payment.domain.model.InvoiceModel
import module.domain.payment.domain.model.SofModel
import payment.ExportQrRequest
import payment.ReceivePaymentRequest

/**
 * PaymentRepository is only another name for this interface, so both names refer to one type.
 */
typealias PaymentRepository = PaymentApi2

interface PaymentApi2 {
    suspend fun topUp(amount: Long): QrCodeModel

    suspend fun getExportQR(exportQrRequest: ExportQrRequest): List<ExportQrModel>

    suspend fun getInfo(code: String): InfoModel

    suspend fun getSourceOfFunds(): List<SofModel>

    suspend fun receivePayment(receivePaymentRequest: ReceivePaymentRequest): InvoiceModel
}
