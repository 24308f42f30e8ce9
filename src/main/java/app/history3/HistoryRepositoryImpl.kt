/*
 * Implements the history data source as a thin pass-through: each call is forwarded unchanged to
 * one of two sources exposed by the injected ShopRepository, with no mapping, caching or error
 * handling of its own. Refreshing, observing and saving the history list go to factory.cache,
 * while paging, summaries, detail lookups, expense edits, customer info and receipt password
 * checks go to factory.network. The class keeps no state beyond the factory reference, so call
 * order is whatever those sources require, and exceptions from either source reach the caller as
 * is.
 */
package app.history3

import androidx.lifecycle.LiveData
import app.history4.CustomerInfoModel
import app.history4.HistoryDetail
import app.history4.HistoryFeeModel
import app.history4.HistoryItem
import app.history4.HistorySummary
import app.history4.PagedState
import app.shop.data.ShopRepository
import history.HistoryDataSource
import model.DefaultResponseModel
import module.domain.history.data.request.ChangeAmountRequest
import module.domain.history.data.request.CustomerInfoRequest
import module.domain.history.data.request.DalriRexRequest
import module.domain.history.data.request.UpdateExpenseRequest
import module.domain.history.domain.model.HistoryType
import module.libraries.common.model.KeyValueData

/**
 * HistoryRepositoryImpl routes history-related calls to the network and cache
 * sources provided by the factory.
 */
class HistoryRepositoryImpl(
    private val factory: ShopRepository
) : HistoryDataSource { // Implement the HistoryDataSource interface

    override suspend fun getTransactionHistory(
        page: Int,
        trxTime: String,
        trxGroup: String,
        startDate: String,
        searchByCustomerNumber: String,
        searchByReceiptNumber: String,
        endDate: String
    ): PagedState {
        // The seven arguments are passed positionally in declaration order, and six of them are
        // Strings, so reordering parameters here or in the network method would swap filters such
        // as startDate and endDate without a compile error.
        return factory.network.getTransactionHistory(page,trxTime,trxGroup, startDate, searchByCustomerNumber, searchByReceiptNumber, endDate)
    }

    override suspend fun getHistorySummary(page: Int, trxTime: String, startDate: String, endDate: String): HistorySummary {
        return factory.network.getHistorySummary(page, trxTime, startDate, endDate)
    }

    override suspend fun getTransactionSettlement(page: Int): PagedState {
        return factory.network.getTransactionSettlement(page)
    }

    /**
     * These three members are the only ones backed by factory.cache; their expression bodies take
     * their return types from the overridden declarations.
     */
    override suspend fun refreshHistory() = factory.cache.refreshHistory()
    /**
     * Not suspend: it hands back the cache's LiveData directly, so observers receive the cache's
     * later emissions rather than a one-off result.
     */
    override fun getHistoryLiveData(): LiveData<List<HistoryItem>> = factory.cache.getHistoryLiveData()
    override suspend fun saveHistoryItem(item: HistoryItem) = factory.cache.saveHistoryItem(item)
    override suspend fun getInvoiceInfo(invoiceID: String): CustomerInfoModel {
        return  factory.network.getInvoiceInfo(invoiceID = invoiceID)
    }

    override suspend fun getDetailHistory(receiptNumber: String): HistoryDetail {
        return factory.network.getDetailHistory(receiptNumber)
    }

    /**
     * Delegates the call to the network layer to retrieve the KeyValueData map.
     */
    override suspend fun getDetailHistoryTrx(receiptNumber: String): KeyValueData {
        return factory.network.getDetailHistoryTrx(receiptNumber)
    }

    override suspend fun getDetailHistoryTrxByInvoiceID(invoiceID: String): KeyValueData {
        return factory.network.getDetailHistoryTrxByInvoiceID(invoiceID)
    }

    /**
     * The share variants reach their own network methods rather than reusing the plain detail
     * result, so changing one path leaves the other untouched.
     */
    override suspend fun getShareDetailHistoryTrx(receiptNumber: String): KeyValueData {
        return factory.network.getShareDetailHistoryTrx(receiptNumber)
    }

    override suspend fun getShareDetailHistoryTrxByInvoiceID(invoiceID: String): KeyValueData {
        return factory.network.getShareDetailHistoryTrxByInvoiceID(invoiceID)
    }

    override suspend fun getMaxFee(): HistoryFeeModel {
        return factory.network.getMaxFee()
    }
    override suspend fun getHistoryType(receiptNumber: String): HistoryType {
        return factory.network.getHistoryType(receiptNumber)
    }
    override suspend fun getCustomerInfoByReceiptNumber(receiptNumber: String): CustomerInfoModel {
        return factory.network.getCustomerInfoByReceiptNumber(receiptNumber)
    }
    override suspend fun changeAmountDetailTrx(body: ChangeAmountRequest): DefaultResponseModel {
       return  factory.network.changeAmountDetailTrx(body)
    }

    override suspend fun updateExpense(
        body: UpdateExpenseRequest,
        receiptNumber: String
    ): KeyValueData {
        return factory.network.updateExpense(body, receiptNumber)
    }

    override suspend fun deleteExpense(receiptNumber: String): Boolean {
        return factory.network.deleteExpense(receiptNumber)
    }

    override suspend fun insertCustomerInfo(request: CustomerInfoRequest): Boolean {
        return factory.network.insertCustomerInfo(request)
    }

    override suspend fun dalriRex(body: DalriRexRequest): String {
        return factory.network.dalriRex(body)
    }
    /**
     * The password is forwarded as given, with no processing or checks in this layer, and the
     * Boolean comes straight from the network source.
     */
    override suspend fun verifyReceiptPassword(receiptNumber: String, password: String): Boolean {
        return factory.network.verifyReceiptPassword(receiptNumber, password)
    }
}
