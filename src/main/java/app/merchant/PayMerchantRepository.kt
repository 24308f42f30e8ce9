package app.merchant

import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.domain.paymerchant.domain.model.HistoryTransactionData

/** The name the pay-merchant Koin module binds the repository under. */
typealias MerchantRepository2 = PayMerchantRepository

/**
 * Pay-merchant repository: merchant lookup by merchant code or QR payload, and the recent
 * merchants paid. MerchantRepositoryImpl implements it over the network source (MerchantRepository).
 */
interface PayMerchantRepository {
    suspend fun extractByMerchantCode(merchantCode: String): ExtractMerchantData

    suspend fun extractByQrCode(qrcode: String): ExtractMerchantData

    suspend fun getHistoryTransaction(trxType: String): List<HistoryTransactionData>
}
