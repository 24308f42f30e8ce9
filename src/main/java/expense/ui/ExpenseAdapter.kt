/*
 * A recycler adapter that fills one inflated row per ExpenseModel with its name, Rp-prefixed
 * amount, category name and end date, and forwards row taps to dispatchItemClick.
 */
package expense.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.expense2.ExpenseModel
import collection.BindingAdapter
import formatting.NumberParser
import module.feature.expense.databinding.ItemExpenseBinding

class ExpenseAdapter : BindingAdapter<ItemExpenseBinding, ExpenseModel>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemExpenseBinding {
        return ItemExpenseBinding.inflate(inflater, parent, false)
    }

    /**
     * The model's id is used as the item key.
     */
    override fun ExpenseModel.extractKey(): Int = id

    override fun bindItem(binding: ItemExpenseBinding, item: ExpenseModel, holder: RecyclerView.ViewHolder) {
        binding.nameText.text = item.name
        binding.amountText.text = "Rp" + NumberParser.formatLong(item.amount)
        binding.descriptionText.text = item.category.name
        binding.endDateText.text = item.endDate
        // Each bind sets a fresh listener that captures this item, so a recycled row reports its
        // current model.
        binding.root.setOnClickListener {
            dispatchItemClick(item)
        }
    }
}
