/*
 * Fetches the export QR list by forwarding the wrapped request to the payment repository.
 */
package app.payment.usecase

import app.feature.payment.PaymentRepository
import app.qr.ExportQrModel
import payment.ExportQrRequest

class GetExportQrUseCaseImpl(private val repository: PaymentRepository) : GetExportQrUseCase {
    /**
     * Null params throw RuntimeException; otherwise the repository's list is returned unchanged.
     */
    override suspend fun execute(params: Params?): List<ExportQrModel> {
        return params?.let {
            repository.getExportQR(it.request)
        } ?: throw RuntimeException("param GetExportQrUseCase not available")
    }

    data class Params(
        val request: ExportQrRequest
    )
}
