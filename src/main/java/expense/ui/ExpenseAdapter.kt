package expense.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import collection.BindingAdapter
import module.feature.expense.databinding.ItemExpenseBinding

class ExpenseAdapter : BindingAdapter<ItemExpenseBinding, Expense2>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemExpenseBinding {
        // Passes false for attaching because the RecyclerView adds the row to its parent itself.
        return ItemExpenseBinding.inflate(inflater, parent, false)
    }

    /**
     * The key is the id alone, so the name plays no part in it.
     */
    override fun Expense2.extractKey(): Int = id

    override fun bindItem(binding: ItemExpenseBinding, item: Expense2, holder: RecyclerView.ViewHolder) {
        // Each bind replaces the earlier listener, so a click reports the item bound last.
        binding.root.setOnClickListener {
            dispatchItemClick(item)
        }
    }
}
