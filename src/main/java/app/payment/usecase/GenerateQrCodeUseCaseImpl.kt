/*
 * Builds a top-up QR code by passing the requested amount to the payment repository.
 */
package app.payment.usecase

import app.feature.payment.PaymentRepository
import app.qr.QrCodeModel

class GenerateQrCodeUseCaseImpl(private val repository: PaymentRepository) :
    GenerateQrCodeUseCase {
    /**
     * Null params throw RuntimeException; Params() with no argument calls topUp(0).
     */
    override suspend fun execute(params: Params?): QrCodeModel {
        return params?.let {
            repository.topUp(it.amount)
        } ?: throw RuntimeException("param GenerateQrCodeUseCase not available")
    }

    data class Params (
        var amount: Long =0L
    )
}
