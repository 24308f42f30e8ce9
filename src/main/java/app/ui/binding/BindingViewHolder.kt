/*
 * Gives RecyclerView holders a typed view binding rooted at its view.
 */
package app.ui.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<Binding: ViewBinding>(val binding: Binding) : RecyclerView.ViewHolder(binding.root)
