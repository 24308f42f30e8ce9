/*
 * Retrofit service for expenses under history/expenses. A POST creates an expense from a
 * CreateExpenseRequest body, a GET on the category path lists categories, and a GET with a status
 * query lists expenses. All three suspend and return the envelope types.
 */
package module.domain.expense.datasource.remote

import module.domain.expense.data.request.CreateExpenseRequest
import module.domain.expense.data.response.CategoryListResponse
import module.domain.expense.data.response.ExpenseListResponse
import module.domain.expense.data.response.ExpenseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ExpenseApiService {
    @POST("history/expenses")
    suspend fun createExpense(@Body body: CreateExpenseRequest): ExpenseResponse

    @GET("history/expenses/category")
    suspend fun getCategoryList(): CategoryListResponse

    /** status: ACTIVE or DONE. */
    @GET("history/expenses")
    suspend fun getExpenseList(@Query("status") status: String): ExpenseListResponse
}
