package module.feature.expense

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LoadingViewModel
import expense.ui.Expense2 as Expense
import org.koin.core.component.KoinComponent

class ExpenseViewModel : LoadingViewModel(), KoinComponent {
    private val expenseData = MutableLiveData<Expense?>()

    /**
     * Assigning value requires the main thread.
     */
    fun setExpense(expense: Expense) {
        expenseData.value = expense
    }

    fun clearExpense() {
        expenseData.value = null
    }

    /**
     * Holds null until setExpense and again after clearExpense.
     */
    val expense: LiveData<Expense?> get() = expenseData
}
