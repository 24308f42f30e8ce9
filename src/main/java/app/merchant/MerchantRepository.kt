package app.merchant

import module.domain.paymerchant.domain.model.ExtractMerchantData
import module.domain.paymerchant.domain.model.HistoryTransactionData

/**
 * Entry point for accessing merchant data.
 */
interface MerchantRepository {
    /**
     * Retrieves merchant data by merchant's code.
     * */
    suspend fun getMerchantByCode(merchantCode: String): ExtractMerchantData

    /**
     * Retrieves merchant data by merchant's Qrcode.
     * */
    suspend fun getMerchantByQrcode(qrcode: String): ExtractMerchantData

    /**
     * Retrieves transaction history.
     * */
    suspend fun getHistoryTransaction(trxType: String): List<HistoryTransactionData>
}
