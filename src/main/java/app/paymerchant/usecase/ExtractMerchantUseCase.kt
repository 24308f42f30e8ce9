/*
 * Wraps PayMerchantRepository's QR lookup as a UseCase; Params carries the scanned payload, and
 * execute hands it to extractByQrCode.
 */
package app.paymerchant.usecase

import app.merchant.PayMerchantRepository
import app.resources3.UseCase
import module.domain.paymerchant.domain.model.ExtractMerchantData

/**
 * Looks up the merchant of a scanned QR payload (POST trx/agent/purchase/qr).
 */
class ExtractMerchantUseCase(private val repository: PayMerchantRepository) :
    UseCase<ExtractMerchantData, ExtractMerchantUseCase.Params> {

    override suspend fun execute(params: Params?): ExtractMerchantData {
        // Null params never reach the repository; they end in a RuntimeException instead.
        return params?.let { repository.extractByQrCode(it.qrCode) }
            ?: throw RuntimeException("param ExtractMerchantUseCase not available")
    }

    data class Params(val qrCode: String)
}
