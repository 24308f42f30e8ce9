/*
 * Renders the single history header row. Binding puts the amount text into a string resource and
 * wires the info button to a callback. It then fills the progressBar view with three default
 * loading placeholders and applies the requested visibility to them.
 */
package app.history2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shimmer.ShimmerItemType as LoadingItem
import id.branero.mila.history.R
import module.feature.history.databinding.ItemHeaderBinding

class HeaderViewHolder(
        private val binding: ItemHeaderBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private fun setupList() {

        // The layout manager is set before the loading items are added, so the placeholders have a
        // layout to use.
        binding.progressBar.setLayoutManager(LinearLayoutManager(binding.root.context))

        binding.progressBar.addLoadingItem(
            LoadingItem.DEFAULT, 3
        )

    }

    fun bind(visible:Int,amount:String,listener:() -> Unit){
        // The amount string goes into the format resource exactly as passed, so any number
        // formatting must happen before this call.
        binding.txtRevenueAmount.text = binding.contentLayout.context.getString(
            R.string.mila_history_revenue_label_currency,amount)
        binding.btnInfo.setOnClickListener { listener() }
        setupList()
        // The visibility is applied last, after the placeholders are set up again on each bind.
        setVisibility(visible)

    }
    /**
     * This can be called without a full bind to show or hide the placeholders.
     */
    fun setVisibility(visible:Int){
        binding.progressBar.visibility = visible

    }
    companion object {
        /**
         * The layout is inflated with attachToRoot false, because RecyclerView attaches the row
         * itself.
         */
        fun create(parent: ViewGroup):HeaderViewHolder{
            return HeaderViewHolder(
                ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
