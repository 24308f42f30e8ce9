/*
 * Creates expenses and loads expense categories by collecting each use case's flow in the view
 * model's scope. Both methods handle results the same way. The loading flag follows whether the
 * latest emission is Loading. Success goes to that call's own stream. Failure reports any
 * exception and posts a ResponseMetadata to one shared error stream. The UI observes the read-only
 * LiveData getters.
 */
package newexpense

import androidx.lifecycle.LiveData
import app.base.LoadingViewModel
import app.crash.CrashReporter
import app.expense2.CategoryModel
import app.expense2.ExpenseModel
import app.livedata.ConsumableLiveData
import app.resources3.ResponseMetadata
import app.resources3.Result
import expense.usecase.CreateExpenseUseCase
import expense.usecase.CreateExpenseUseCaseImpl
import expense.usecase.ListCategoriesUseCase
import kotlinx.coroutines.launch
import module.domain.expense.data.request.CreateExpenseRequest
import org.koin.core.component.KoinComponent

class NewExpenseViewModel constructor(
    val fetchCategoryListUseCase: ListCategoriesUseCase,
    val createExpenseUseCase: CreateExpenseUseCase
) : LoadingViewModel(), KoinComponent {

    /**
     * Private writable holders; the getters below expose them only as read-only LiveData.
     */
    private val createExpenseState = ConsumableLiveData<ExpenseModel>()
    private val categoryListState = ConsumableLiveData<List<CategoryModel>>()
    private val errorState = ConsumableLiveData<ResponseMetadata>()

    val createExpenseResult: LiveData<ExpenseModel> get() = createExpenseState
    val categoryList: LiveData<List<CategoryModel>> get() = categoryListState
    val errorLiveDataValue: LiveData<ResponseMetadata> get() = errorState

    fun createExpense(expenseRequest: CreateExpenseRequest) {
        val params = CreateExpenseUseCaseImpl.Params(
            expenseRequest = expenseRequest
        )
        scope.launch {
            // The loading flag is set on every emission, so any non-Loading result clears it.
            createExpenseUseCase.invoke(params).collect { result ->
                loadingState.value = result is Result.Loading

                if (result is Result.Success) {
                    createExpenseState.value = result.result
                } else if (result is Result.Failure) {
                    result.exception?.let {
                        CrashReporter.instance.report(it)
                    }

                    // Both message and data come from result.data and become an empty string when
                    // it is null.
                    errorState.value = ResponseMetadata(
                        status = result.errorCode,
                        message = result.data ?: "",
                        data = result.data ?: "",
                    )
                }
            }
        }
    }

    fun fetchCategoryList() {
        scope.launch {
            // Failures go to the same errorState as createExpense, so that stream alone does not
            // tell which call failed.
            fetchCategoryListUseCase.invokeAsFlow().collect { result ->
                loadingState.value = result is Result.Loading

                if (result is Result.Success) {
                    categoryListState.value = result.result
                } else if (result is Result.Failure) {
                    result.exception?.let {
                        CrashReporter.instance.report(it)
                    }

                    errorState.value = ResponseMetadata(
                        status = result.errorCode,
                        message = result.data ?: "",
                        data = result.data ?: "",
                    )
                }
            }
        }
    }
}
