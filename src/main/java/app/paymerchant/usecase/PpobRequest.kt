/*
 * PpobRequest is a UseCase from HistoryTransactionRequest to a list of HistoryTransactionData.
 * MerchantUseCaseWrapper implements it by passing the request's trxType to
 * PayMerchantRepository.getHistoryTransaction.
 */
package app.paymerchant.usecase

import app.merchant.PayMerchantRepository
import app.resources3.UseCase
import module.domain.paymerchant.domain.model.HistoryTransactionData

/**
 * The recent merchants paid, for one transaction type (GET active/recent/transaction/{trxType}).
 */
interface PpobRequest : UseCase<List<HistoryTransactionData>, HistoryTransactionRequest>

data class HistoryTransactionRequest(val trxType: String)

class MerchantUseCaseWrapper(private val repository: PayMerchantRepository) : PpobRequest {
    override suspend fun execute(params: HistoryTransactionRequest?): List<HistoryTransactionData> {
        // Null params throw a RuntimeException; an empty list from the repository is returned as
        // it is.
        return params?.let { repository.getHistoryTransaction(it.trxType) }
            ?: throw RuntimeException("param PpobRequest not available")
    }
}
