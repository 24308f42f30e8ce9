/*
 * Implements ExpenseService over ExpenseApiService and turns each remote response into app models.
 * Null fields get defaults: -1 for ids, empty strings for text and orZero for amounts. This way
 * callers receive no nulls from these fields.
 */
package app.repository

import app.expense2.CategoryModel
import app.expense2.ExpenseModel
import ui.extensions.orZero
import expense2.ExpenseService
import module.domain.expense.data.request.CreateExpenseRequest
import module.domain.expense.datasource.remote.ExpenseApiService

class ExpenseNetworkDataSource constructor(
    private val service: ExpenseApiService,
) : ExpenseService {

    override suspend fun createExpense(createExpense: CreateExpenseRequest): ExpenseModel {
        val model = service.createExpense(createExpense)

        // A missing category becomes id -1 with an empty name. receiptNumber is not set here, so
        // it takes ExpenseModel's default, unlike in getExpenseList.
        return ExpenseModel(
            amount = model.data?.amount.orZero(),
            category = CategoryModel(id = model.data?.category?.id ?: -1, name = model.data?.category?.name ?: ""),
            description = model.data?.description ?: "",
            endDate = model.data?.endDate ?: "",
            frequencyType = model.data?.frequencyType ?: "",
            id = model.data?.id ?: -1,
            name = model.data?.name ?: "",
            nextDate = model.data?.nextDate ?: "",
            startDate = model.data?.startDate ?: "",
            status = model.data?.status ?: ""
        )
    }

    /**
     * Entries are mapped one to one, in response order. A category present in the response goes
     * through its own toModel, otherwise the -1 placeholder is used. A null data list returns an
     * empty list.
     */
    override suspend fun getExpenseList(status: String): List<ExpenseModel> =
        service.getExpenseList(status).data?.map { data ->
            ExpenseModel(
                amount = data.amount.orZero(),
                category = data.category?.toModel() ?: CategoryModel(id = -1, name = ""),
                description = data.description ?: "",
                endDate = data.endDate ?: "",
                frequencyType = data.frequencyType ?: "",
                id = data.id ?: -1,
                name = data.name ?: "",
                nextDate = data.nextDate ?: "",
                startDate = data.startDate ?: "",
                status = data.status ?: "",
                receiptNumber = data.receiptNumber ?: ""
            )
        } ?: listOf()

    /**
     * Each category is converted with toModel, and a null data field gives an empty list.
     */
    override suspend fun getCategoryList(): List<CategoryModel> {
        val res = service.getCategoryList()
        val list = res.data?.map { model -> model.toModel() } ?: listOf()
        return list
    }
}
