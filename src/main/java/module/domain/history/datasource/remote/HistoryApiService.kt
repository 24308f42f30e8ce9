/*
 * Retrofit endpoint declarations for transaction history: paged lists, aggregates and settlements,
 * detail and customer lookups, share views, expense edits, a reversal and a download request. Each
 * method is a suspend call whose return type is the decoded body, so Retrofit throws HttpException
 * on a non-2xx reply instead of returning it. Most detail lookups come in pairs, one keyed by
 * receipt number and one by invoice ID, on sibling paths under history/detail.
 */
package module.domain.history.datasource.remote

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import module.domain.history.data.request.ChangeAmountRequest
import module.domain.history.data.request.CustomerInfoRequest
import module.domain.history.data.request.DalriRexRequest
import module.domain.history.data.request.RefundRequest
import module.domain.history.data.request.UpdateExpenseRequest
import module.domain.history.data.response.ChangeAmountResponse
import module.domain.history.data.response.CustomerInfoResponse
import module.domain.history.data.response.DalriRexResponse
import module.domain.history.data.response.HistoryDetailResponse
import module.domain.history.data.response.HistoryDetailTrxResponse
import module.domain.history.data.response.HistoryFeeResponse
import module.domain.history.data.response.RefundResponse
import module.domain.history.data.response.TransactionHistoryResponse
import module.domain.history.data.response.TransactionSettlementResponse
import module.domain.history.data.response.TransactionSummaryResponse

interface HistoryApiService {

    /**
     * Both search arguments become repeated search query parameters, customer number first and
     * receipt number second, so every request carries two search entries; an empty string is still
     * sent as search= with no value.
     */
    @GET("history/mobile/transaction")
    suspend fun getTransactionHistory(
        @Query("page") page: Int,
        @Query("trxTime") trxTime: String,
        @Query("trxGroup") trxGroup: String,
        @Query("startDate") startDate: String,
        @Query("search") searchByCustomerNumber: String,
        @Query("search") searchByReceiptNumber: String,
        @Query("endDate") endDate: String
    ): TransactionHistoryResponse

    /**
     * Takes the same page and date window as the transaction list but has no group or search
     * filter.
     */
    @GET("history/mobile/aggregate")
    suspend fun getTransactionSummary(
        @Query("page") page: Int,
        @Query("trxTime") trxTime: String,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): TransactionSummaryResponse

    @GET("history/mobile/settlement")
    suspend fun getTransactionSettlement(
        @Query("page") page: Int
    ): TransactionSettlementResponse

    /**
     * Uses the mobile detail path and returns HistoryDetailResponse, unlike getDetailHistoryTrx,
     * which reads history/detail without the mobile segment.
     */
    @GET("history/mobile/detail/{receiptNumber}")
    suspend fun getDetailHistory(@Path("receiptNumber") receiptNumber: String): HistoryDetailResponse

    @GET("history/detail/{receiptNumber}/customer")
    suspend fun getCustomerInfoByReceiptNumber(@Path("receiptNumber") receiptNumber: String): CustomerInfoResponse

    @GET("history/detail/invoiceid/{invoiceID}/customer")
    suspend fun getCustomerInfoByInvoiceId(@Path("invoiceID") invoiceID: String): CustomerInfoResponse

    @POST("history/customer")
    suspend fun insertCustomerInfo(@Body body: CustomerInfoRequest): CustomerInfoResponse

    @GET("history/get/fee")
    suspend fun getMaxFee(): HistoryFeeResponse

    @GET("history/detail/{receiptNumber}")
    suspend fun getDetailHistoryTrx(@Path("receiptNumber") receiptNumber: String): HistoryDetailTrxResponse

    @GET("history/detail/invoiceid/{invoiceID}")
    suspend fun getDetailHistoryTrxByInvoiceID(@Path("invoiceID") invoiceID: String): HistoryDetailTrxResponse

    @GET("history/detail/{receiptNumber}/share")
    suspend fun getShareDetailHistoryTrx(@Path("receiptNumber") receiptNumber: String): HistoryDetailTrxResponse

    @GET("history/detail/invoiceid/{invoiceID}/share")
    suspend fun getShareDetailHistoryTrxByInvoiceID(@Path("invoiceID") invoiceID: String): HistoryDetailTrxResponse

    @POST("history/add/share")
    suspend fun changeAmountDetailTrx(@Body body: ChangeAmountRequest): ChangeAmountResponse

    /**
     * Sits under trx/reversal rather than the history path and takes a RefundRequest body.
     */
    @POST("trx/reversal")
    suspend fun reversal(@Body body: RefundRequest): RefundResponse

    @POST("history/mobile/transaction/download")
    suspend fun dalriRex(@Body body: DalriRexRequest): DalriRexResponse

    /**
     * The receipt number goes in the path and the edited fields in the body; the reply reuses the
     * transaction-detail type, while deleteExpense returns the plain detail response.
     */
    @PUT("history/expenses/{receiptNumber}")
    suspend fun updateExpense(
        @Path("receiptNumber") receiptNumber: String,
        @Body body: UpdateExpenseRequest
    ): HistoryDetailTrxResponse

    @DELETE("history/expenses/{receiptNumber}")
    suspend fun deleteExpense(@Path("receiptNumber") receiptNumber: String) : HistoryDetailResponse
}
