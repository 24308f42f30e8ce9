/*
 * Implements HistoryApi by calling HistoryApiService and turning each response into a domain
 * value, either through one of the injected mappers or through conversion extensions on the
 * response data. Boolean results come from comparing the response status with "00". Lookups that
 * can lack data fall back to empty or zero defaults instead of null. The paged listing methods
 * wrap mapped rows in a PagedState subtype whose last-page flag drives further loading.
 * getHistoryType builds on getDetailHistory rather than calling the service itself.
 */
package app.shop.data

import app.history.mapper.ChangeAmountMapper
import app.history.mapper.HistoryDetailMapper
import app.history.mapper.HistoryDetailTrxMapper
import app.history.mapper.HistoryTransactionMapper
import app.history.mapper.SettlementMapper
import app.history4.CustomerInfoModel
import app.history4.HistoryDetail
import app.history4.HistoryFeeModel
import app.history4.HistorySummary
import app.history4.PagedState
import app.history4.SettlementType
import app.history4.TransactionType
import app.history4.toHistoryTransaction
import app.history4.toHistoryType
import history.HistoryApi
import model.DefaultResponseModel
import module.domain.history.data.request.ChangeAmountRequest
import module.domain.history.data.request.CustomerInfoRequest
import module.domain.history.data.request.DalriRexRequest
import module.domain.history.data.request.RefundRequest
import module.domain.history.data.request.UpdateExpenseRequest
import module.domain.history.data.response.toCustomerInfo
import module.domain.history.data.response.toFeeSummary
import module.domain.history.datasource.remote.HistoryApiService
import module.domain.history.domain.model.HistoryType
import module.libraries.common.model.KeyValueData

/**
 * Keeps no state of its own beyond the service and mappers, so each call is independent and issues
 * exactly one service request.
 */
class HistoryNetworkDataSource(
    private val service: HistoryApiService,
    private val mapperTransactionHistoryDetail: HistoryDetailTrxMapper,
    private val mapperTransactionHistory: HistoryTransactionMapper,
    private val mapperTransactionSettlement: SettlementMapper,
    private val mapperTransactionDetailHistory: HistoryDetailMapper,
    private val mapperChangeAmount: ChangeAmountMapper
) :HistoryApi {

    /**
     * Checks the password by sending it through the reversal endpoint as a RefundRequest; any
     * status other than "00" gives false, while exceptions from the service are not caught and
     * reach the caller.
     */
    override suspend fun verifyReceiptPassword(receiptNumber: String, password: String): Boolean {
        val body = RefundRequest(receiptNumber = receiptNumber, password = password)
        return service.reversal(body).status == "00"
    }

    override suspend fun getInvoiceInfo(invoiceID: String): CustomerInfoModel {
        // Missing data yields a CustomerInfoModel with two empty strings, so callers get blank
        // fields rather than null.
        return service.getCustomerInfoByInvoiceId(invoiceID).data?.toCustomerInfo()
            ?: CustomerInfoModel("", "")
    }

    override suspend fun getHistoryType(receiptNumber: String): HistoryType {
        // Reuses the full detail request, then converts that detail to a transaction and then to
        // its HistoryType, so the type costs one detail fetch.
        return getDetailHistory(receiptNumber).toHistoryTransaction().toHistoryType()
    }

    override suspend fun changeAmountDetailTrx(body: ChangeAmountRequest): DefaultResponseModel {
        return mapperChangeAmount.map(service.changeAmountDetailTrx(body))
    }

    override suspend fun updateExpense(
        body: UpdateExpenseRequest,
        receiptNumber: String
    ): KeyValueData {
        // The service takes the receipt number first and the body second, the reverse of this
        // method's parameter order.
        return mapperTransactionHistoryDetail.map(service.updateExpense(receiptNumber, body))
    }

    override suspend fun deleteExpense(receiptNumber: String): Boolean {
        return service.deleteExpense(receiptNumber).status == "00"
    }

    override suspend fun dalriRex(body: DalriRexRequest): String {
        // Returns an empty string when either the data or its fileUrl is null.
        return service.dalriRex(body).data?.fileUrl.orEmpty()
    }

    override suspend fun getCustomerInfoByReceiptNumber(receiptNumber: String): CustomerInfoModel {
        return service.getCustomerInfoByReceiptNumber(receiptNumber).data?.toCustomerInfo()
            ?: CustomerInfoModel("", "")
    }

    override suspend fun getDetailHistory(receiptNumber: String): HistoryDetail {
        // Passes the response's data field straight to mapDetail, so any handling of absent data
        // is left to the mapper.
        return mapperTransactionDetailHistory.mapDetail(service.getDetailHistory(receiptNumber).data)
    }

    override suspend fun getDetailHistoryTrx(receiptNumber: String): KeyValueData {
        return mapperTransactionHistoryDetail.map(service.getDetailHistoryTrx(receiptNumber))
    }

    override suspend fun getDetailHistoryTrxByInvoiceID(invoiceID: String): KeyValueData {
        return mapperTransactionHistoryDetail.map(service.getDetailHistoryTrxByInvoiceID(invoiceID))
    }

    override suspend fun getMaxFee(): HistoryFeeModel {
        // With no data, the fee model is built with both values zero.
        return service.getMaxFee().data?.toFeeSummary() ?: HistoryFeeModel(0, 0)
    }

    override suspend fun getShareDetailHistoryTrx(receiptNumber: String): KeyValueData {
        return mapperTransactionHistoryDetail.map(
            service.getShareDetailHistoryTrx(receiptNumber)
        )
    }

    override suspend fun getShareDetailHistoryTrxByInvoiceID(invoiceID: String): KeyValueData {
        return mapperTransactionHistoryDetail.map(
            service.getShareDetailHistoryTrxByInvoiceID(invoiceID)
        )
    }

    override suspend fun getTransactionHistory(
        page: Int,
        trxTime: String,
        trxGroup: String,
        startDate: String,
        searchByCustomerNumber: String,
        searchByReceiptNumber: String,
        endDate: String
    ): PagedState {
        // Arguments go to the service by position, with endDate last after the two search terms,
        // so the order here must match the service signature.
        val responseData = service.getTransactionHistory(
            page,
            trxTime,
            trxGroup,
            startDate,
            searchByCustomerNumber,
            searchByReceiptNumber,
            endDate
        ).data

        // When the response has no data or no meta, isLastIndex defaults to true, which marks the
        // list as finished so no further page is requested, and the filter becomes an empty
        // string.
        return TransactionType(
            transaction = mapperTransactionHistory.mapAll(responseData?.list).toMutableList(),
            isLastIndex = responseData?.meta?.lastPage ?: true,
            filter = responseData?.meta?.filter.orEmpty()
        )
    }

    override suspend fun getTransactionSettlement(page: Int): PagedState {
        // Same defaulting as the transaction history, except that settlements carry no filter.
        return service.getTransactionSettlement(page).data.let {
            SettlementType(
                transaction = mapperTransactionSettlement.mapList(it?.list).toMutableList(),
                isLastIndex = it?.meta?.lastPage ?: true
            )
        }
    }

    override suspend fun getHistorySummary(
        page: Int,
        trxTime: String,
        startDate: String,
        endDate: String
    ): HistorySummary {
        // Unlike the other lookups, there is no fallback here; the data field goes straight to
        // toTransactionSummary.
        return service.getTransactionSummary(
            page,
            trxTime,
            startDate,
            endDate
        ).data.toTransactionSummary()
    }

    override suspend fun insertCustomerInfo(request: CustomerInfoRequest): Boolean {
        // Insertion counts as successful only when the status is "00".
        return service.insertCustomerInfo(request).status == "00"
    }
}
