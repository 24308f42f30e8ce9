/*
 * Sends a product purchase to the repository and returns its key-value result. The purchase is
 * keyed by product code, billing number and denomination id. Missing params or a null repository
 * result end in a RuntimeException.
 */
package app.transaction.usecase

import app.transaction.TransactionRepository
import java.util.HashMap
import module.libraries.common.model.KeyValueData

class CreateInquiryUseCase(
    private val repository: TransactionRepository
) : PurchaseUseCase {

    data class CreateInquiryParams(
        val productCode: String,
        val billingNumber: String,
        val additionalData: HashMap<String, String>? = null,
        val denomId: Int
    )

    override suspend fun execute(params: CreateInquiryParams?): KeyValueData {
        params?.let { theParam ->
            repository.purchaseProduct(
                productCode = theParam.productCode,
                billingNumber = theParam.billingNumber,
                denomId = theParam.denomId,
                additionalData = theParam.additionalData ?: HashMap()
            )?.let {
                return it
            }
        }
        throw RuntimeException("param CreateInquiryUseCase not available")

    }
}
