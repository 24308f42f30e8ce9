/*
 * Maps one HistoryResponse list item into a HistoryTransaction, and a whole list through mapAll.
 * Missing strings become empty, timestamp becomes 0, transactionType becomes -1 and the refund
 * flag becomes false, while category and status are taken from StatusMapper. Compared with the
 * detail mapper it adds invoiceID and carries no reasonType or detail rows.
 */
package app.history.mapper

import app.resources3.ResponseMapper
import module.domain.history.data.response.HistoryResponse
import module.domain.history.domain.model.HistoryTransaction

class HistoryTransactionMapper : ResponseMapper<HistoryTransaction, Any, HistoryResponse?>{

    override fun map(response: HistoryResponse?): HistoryTransaction {
        // A null response is not rejected; with makes this nullable and every field falls back, so
        // the result is a HistoryTransaction of defaults, while a response holding only
        // transactionType 2 keeps 2 and passes 2 to toHistoryCategory.
        return with(response) {
            HistoryTransaction(
                receiptNumber = this?.receiptNumber.orEmpty(),
                sign = this?.sign.orEmpty(),
                status = this?.status.orEmpty(),
                statusDescription = this?.statusDescription.orEmpty(),
                retrievalReferenceNumber = this?.retrievalReferenceNumber.orEmpty(),
                transactionDate = this?.transactionDate.orEmpty(),
                timestamp = this?.timestamp ?: 0,
                customerNumber = this?.customerNumber.orEmpty(),
                amount = this?.amount.orEmpty(),
                fee = this?.fee.orEmpty(),
                total = this?.total.orEmpty(),
                title = this?.title.orEmpty(),
                shortCode = this?.shortCode.orEmpty(),
                customerPan = this?.customerPan.orEmpty(),
                merchantPan = this?.merchantPan.orEmpty(),
                merchantCustomerName = this?.merchantCustomerName.orEmpty(),
                payMethod = this?.payMethod.orEmpty(),
                transactionType = this?.transactionType ?: -1,
                type = StatusMapper.toHistoryCategory(this?.transactionType),
                showingRefundButton = this?.refundButton ?: false,
                invoiceID = this?.invoiceID.orEmpty(),
                transactionStatus = StatusMapper.toTransactionStatus(this?.statusDescription)
            )
        }
    }

    /**
     * Hands the whole list to mapList with no handling of its own, so what a null list produces
     * depends on mapList.
     */
    fun mapAll(stringData: List<HistoryResponse>?): List<HistoryTransaction>{
        return mapList(stringData)
    }
}
