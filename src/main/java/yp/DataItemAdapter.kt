/*
 * Renders a template-driven form in a RecyclerView. submitTemplates turns Templates into DataItem
 * rows, and ListAdapter diffs them with DataItemDiffCallback. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on which DataItem subclass goes with which view-type constant
 * and holder class. Denomination clicks are forwarded to denomClicked.
 */
package yp

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.Template
import app.melsato.adapter.DenomGridViewHolder
import app.melsato.adapter.DenomLinearViewHolder
import app.melsato.adapter.InputFieldViewHolder
import module.domain.ppob.domain.model.Denom

class DataItemAdapter(private val denomClicked: (Denom) -> Unit) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(DataItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DataItem.InputField -> VIEW_TYPE_INPUT_FIELD
            is DataItem.DenomList -> VIEW_TYPE_DENOM_LIST
            is DataItem.DenomListGrid -> VIEW_TYPE_DENOM_GRID
            else -> throw ClassCastException("Unknown viewType ${getItem(position)}")
        }
    }

    /**
     * A template whose type fits no field type is dropped, so rows can be fewer than templates.
     * Every denom row, list or grid, gets the whole listDenom. A type found in several field
     * types' values takes the first branch.
     */
    fun submitTemplates(listTemplate: List<Template>, listDenom: List<Denom>) {
        val items = mutableListOf<DataItem>()
        // An empty listTemplate still reaches submitList with an empty list, which clears every
        // row.
        if (listTemplate.isNotEmpty()) {
            listTemplate.forEach {
                // A template matches a field type when its type is part of that field type's value
                when {
                    Template.FieldType.Msisdn.value.contains(it.type)
                            || Template.FieldType.Alphanumeric.value.contains(it.type)
                            || Template.FieldType.Numeric.value.contains(it.type)
                            || Template.FieldType.Email.value.contains(it.type)
                    -> items.add(DataItem.InputField(it))

                    Template.FieldType.Denom.value.contains(it.type) -> items.add(
                        DataItem.DenomList(listDenom, it)
                    )
                    Template.FieldType.DenomGrid.value.contains(it.type) -> items.add(
                        DataItem.DenomListGrid(listDenom, it)
                    )
                }
            }
        }
        // ListAdapter computes the diff off the main thread, so the rows may not be updated yet
        // when this returns.
        submitList(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputFieldViewHolder -> {
                // The cast holds only while onCreateViewHolder builds InputFieldViewHolder solely
                // for the input-field view type.
                val item = getItem(position) as DataItem.InputField
                holder.bindTemplate(item.template)
            }
            is DenomLinearViewHolder -> {
                val item = getItem(position) as DataItem.DenomList
                // itemCount is the number of rows in this adapter, not the number of
                // denominations.
                holder.bindDenoms(
                    item.denom,
                    denomClicked,
                    itemCount
                )
            }

            is DenomGridViewHolder -> {
                val item = getItem(position) as DataItem.DenomListGrid
                holder.bindDenoms(
                    item.denom,
                    denomClicked,
                    itemCount
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_INPUT_FIELD -> InputFieldViewHolder.Factory.create(parent)
            VIEW_TYPE_DENOM_LIST -> DenomLinearViewHolder.Factory.create(parent)
            VIEW_TYPE_DENOM_GRID -> DenomGridViewHolder.Factory.create(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    companion object {
        /**
         * The values only need to be distinct from one another.
         */
        private const val VIEW_TYPE_INPUT_FIELD = 1
        private const val VIEW_TYPE_DENOM_LIST = 2
        private const val VIEW_TYPE_DENOM_GRID = 3
    }
}
