/*
 * Implements the pay-merchant repository by forwarding each call to the source that the provider
 * returns. The source is requested again on every call, so each request goes to whatever source
 * the provider gives at that moment; results and exceptions pass through unchanged.
 */
package app.merchant.repository

import app.merchant.PayMerchantRepository
import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.domain.paymerchant.domain.model.HistoryTransactionData
import paymerchant.source.PayMerchantSourceProvider

class MerchantRepositoryImpl (private val factory: PayMerchantSourceProvider): PayMerchantRepository {
    override suspend fun extractByMerchantCode(merchantCode: String): ExtractMerchantData {
       return factory.getSource().getMerchantByCode(merchantCode)
    }

    override suspend fun extractByQrCode(qrcode: String): ExtractMerchantData {
       return factory.getSource().getMerchantByQrcode(qrcode)
    }

    override suspend fun getHistoryTransaction(trxType: String): List<HistoryTransactionData> {
       return factory.getSource().getHistoryTransaction(trxType)
    }


}
