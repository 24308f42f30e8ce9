/*
 * Delegate that builds each row from a ViewBinding and binds a typed model, with default hooks for
 * clicks and accessibility that subclasses can override.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.BindingViewHolder
import collection.ViewType

abstract class ViewBindingItem<Binding : ViewBinding, Model> : ItemDelegate() {

    abstract val descriptor: ViewType
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): Binding

    override fun getViewType(): Int = descriptor.viewType

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(binding = this.createBinding(inflater, parent))
    }

    /**
     * Hooks run as click listener, bind, accessibility, so a root click listener set in bind
     * replaces the default one, and the content description set last overrides any from bind.
     * Model is erased, so the item cast is not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: Any, identifier: String) {
        (holder as BindingViewHolder<Binding>).apply {
            item as Model

            bindClickListener(binding, item, identifier)
            bind(binding, item, identifier)
            bindAccessibility(binding, item, identifier, this)
        }
    }

    open fun bindClickListener(binding: Binding, item: Model, identifier: String) {
        binding.root.setOnClickListener {
            notifyItemEvent(identifier, item)
        }
    }

    /** Binds the item; by default through onBind. */
    open fun bind(binding: Binding, item: Model, identifier: String) = onBind(binding, item, identifier)

    open fun onBind(binding: Binding, item: Model, identifier: String) {}

    open fun bindAccessibility(
        binding: Binding,
        item: Model,
        identifier: String,
        holder: RecyclerView.ViewHolder
    ) {
        // The description is the row's layout position, so the third row reads 2.
        binding.root.contentDescription = holder.layoutPosition.toString()
    }

}
