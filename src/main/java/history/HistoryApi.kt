/*
 * Suspending remote operations for transaction history: receipt and invoice lookups, detail and
 * share views, fees, expense edits, paged listings, summaries and customer-info writes. Several
 * lookups come in pairs, one keyed by receipt number and one by invoice ID. Paged calls take a
 * page index and return a PagedState.
 */
package history

import app.history4.CustomerInfoModel
import app.history4.HistoryDetail
import app.history4.HistoryFeeModel
import app.history4.HistorySummary
import app.history4.PagedState
import model.DefaultResponseModel
import module.domain.history.data.request.ChangeAmountRequest
import module.domain.history.data.request.CustomerInfoRequest
import module.domain.history.data.request.DalriRexRequest
import module.domain.history.data.request.UpdateExpenseRequest
import module.domain.history.domain.model.HistoryType
import module.libraries.common.model.KeyValueData

interface HistoryApi {

    /**
     * Reports only whether the password matched, not any receipt data.
     */
    suspend fun verifyReceiptPassword(receiptNumber: String, password: String): Boolean
    suspend fun getInvoiceInfo(invoiceID: String): CustomerInfoModel
    suspend fun getHistoryType(receiptNumber: String): HistoryType
    suspend fun changeAmountDetailTrx(body: ChangeAmountRequest): DefaultResponseModel
    /**
     * The receipt number is passed apart from the request body.
     */
    suspend fun updateExpense(body: UpdateExpenseRequest, receiptNumber: String): KeyValueData
    suspend fun deleteExpense(receiptNumber: String): Boolean
    suspend fun dalriRex(body: DalriRexRequest): String
    suspend fun getCustomerInfoByReceiptNumber(receiptNumber: String): CustomerInfoModel
    suspend fun getDetailHistory(receiptNumber: String): HistoryDetail
    suspend fun getDetailHistoryTrx(receiptNumber: String): KeyValueData
    suspend fun getDetailHistoryTrxByInvoiceID(invoiceID: String): KeyValueData
    suspend fun getMaxFee(): HistoryFeeModel
    suspend fun getShareDetailHistoryTrx(receiptNumber: String): KeyValueData
    suspend fun getShareDetailHistoryTrxByInvoiceID(invoiceID: String): KeyValueData
    /**
     * Every filter is a plain String, and the interface sets no format for the dates or for an
     * unused filter.
     */
    suspend fun getTransactionHistory(
        page: Int,
        trxTime: String,
        trxGroup: String,
        startDate: String,
        searchByCustomerNumber: String,
        searchByReceiptNumber: String,
        endDate: String
    ): PagedState
    /**
     * Settlement listing takes only a page index, with no time or search filters.
     */
    suspend fun getTransactionSettlement(page: Int): PagedState
    /**
     * Summary takes the same time and date-range filters as the history listing, but no group or
     * search fields.
     */
    suspend fun getHistorySummary(page: Int, trxTime: String, startDate: String, endDate: String): HistorySummary
    suspend fun insertCustomerInfo(request: CustomerInfoRequest): Boolean

}
