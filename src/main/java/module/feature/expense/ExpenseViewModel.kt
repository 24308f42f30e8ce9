/*
 * Holds the state behind the expense list tabs and the expense detail, and loads data through use
 * cases injected with Koin. Screens call fetchExpenses per status and observe expenses(status).
 * Picking an item calls setExpense, after which updateAmount and deleteExpense act on that same
 * expense. Each use-case flow drives loadingState, which is true while a Loading result is current
 * and false on any other result.
 */
package module.feature.expense

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import app.expense2.ExpenseModel as Expense
import app.history.usecase.BooleanResultUseCase
import app.history.usecase.DeleteExpenseUseCase
import app.history.usecase.UpdateExpenseUseCase
import app.history.usecase.UpdateExpenseUseCaseImpl
import app.livedata.ConsumableLiveData
import app.resources3.Result
import expense.usecase.ListExpensesUseCase
import kotlinx.coroutines.launch
import module.domain.history.data.request.UpdateExpenseRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExpenseViewModel : LoadingViewModel(), KoinComponent {
    /**
     * Selection slot that clearExpense empties. detailData is not cleared, so edits and deletes
     * still target the last picked expense.
     */
    private val expenseData = MutableLiveData<Expense?>()

    private val listExpensesUseCase: ListExpensesUseCase by inject()
    private val updateExpenseUseCase: UpdateExpenseUseCase by inject()
    private val deleteExpenseUseCase: BooleanResultUseCase by inject()

    /** The lists of the Active and Done tabs, by status (ACTIVE, DONE). */
    private val expenseLists = mapOf("ACTIVE" to MutableLiveData<List<Expense>>(), "DONE" to MutableLiveData<List<Expense>>())

    /** The expense the detail shows: the last one picked, with its amount after an edit. */
    private val detailData = MutableLiveData<Expense>()

    private val deletedEvent = ConsumableLiveData<Boolean>()

    fun setExpense(expense: Expense) {
        detailData.value = expense
        expenseData.value = expense
    }

    fun clearExpense() {
        expenseData.value = null
    }

    val expense: LiveData<Expense?> get() = expenseData

    val detail: LiveData<Expense> get() = detailData

    val deleted: LiveData<Boolean> get() = deletedEvent

    /**
     * getValue throws NoSuchElementException for any status other than "ACTIVE" or "DONE", and
     * fetchExpenses does the same.
     */
    fun expenses(status: String): LiveData<List<Expense>> = expenseLists.getValue(status)

    fun fetchExpenses(status: String) {
        scope.launch {
            listExpensesUseCase(status).collect { result ->
                loadingState.value = result is Result.Loading
                // Only Success replaces the list, so Loading and failures keep whatever the tab
                // showed before.
                if (result is Result.Success) expenseLists.getValue(status).value = result.result
            }
        }
    }

    /** PUT history/expenses/{receiptNumber} with the new amount; the detail then shows it. */
    fun updateAmount(amount: Long) {
        // Without a picked expense nothing is sent and loadingState is left alone.
        val expense = detailData.value ?: return
        scope.launch {
            updateExpenseUseCase(UpdateExpenseUseCaseImpl.Params(UpdateExpenseRequest(amount), expense.receiptNumber)).collect { result ->
                loadingState.value = result is Result.Loading
                // The copy starts from the expense captured before launch. A success for amount
                // 50000 sets detail to that expense with amount 50000, even if setExpense picked
                // another one in the meantime.
                if (result is Result.Success) detailData.value = expense.copy(amount = amount)
            }
        }
    }

    fun deleteExpense() {
        val expense = detailData.value ?: return
        scope.launch {
            deleteExpenseUseCase(DeleteExpenseUseCase.Params(expense.receiptNumber)).collect { result ->
                loadingState.value = result is Result.Loading
                // A Success carrying false leaves deleted unchanged, as do Loading and failures.
                if (result is Result.Success && result.result) deletedEvent.value = true
            }
        }
    }
}
