/*
 * PpobRepository is a UseCase over ExtractMerchantRequest. PpobRepositoryImpl passes the request's
 * merchant code to PayMerchantRepository.extractByMerchantCode and returns the merchant data.
 */
package app.paymerchant.usecase

import app.merchant.PayMerchantRepository
import app.resources3.UseCase
import module.domain.paymerchant.domain.model.ExtractMerchantData

/**
 * Looks up a merchant by its merchant code (POST trx/agent/purchase/merchant).
 */
interface PpobRepository : UseCase<ExtractMerchantData, ExtractMerchantRequest>

data class ExtractMerchantRequest(val merchantCode: String)

class PpobRepositoryImpl(private val repository: PayMerchantRepository) : PpobRepository {
    override suspend fun execute(params: ExtractMerchantRequest?): ExtractMerchantData {
        // A null request throws a RuntimeException before any lookup happens.
        return params?.let { repository.extractByMerchantCode(it.merchantCode) }
            ?: throw RuntimeException("param PpobRepository not available")
    }
}
