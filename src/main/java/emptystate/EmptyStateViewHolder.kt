/*
 * Renders an empty or error state row in a RecyclerView. The Factory inflates the item layout, and
 * bind fills it from an ErrorModel's resource ids and attaches the caller's callback to the
 * refresh icon.
 */
package emptystate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.extensions.show
import app.ui.paging.setSafeOnClickListener
import module.libraries.common.databinding.ItemEmptyStateBinding

class EmptyStateViewHolder private constructor(
    private val binding: ItemEmptyStateBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun <T>bind(
        errorModel: ErrorModel,
        item: T,
        actionType: EmptyStateAction = EmptyStateAction.DO_NOTHING,
        callback: (T, EmptyStateAction) -> Unit
    ) {
        // Shows the container on every bind.
        binding.container.show()

        binding.titleText.text = binding.root.context.getString(errorModel.title)
        binding.descriptionText.text = binding.root.context.getString(errorModel.description)
        binding.illustration.setImageResource(errorModel.image)

        // Only the visibility depends on isRefresh. The listener below is attached either way.
        binding.refreshIcon.visibility = if (errorModel.isRefresh) View.VISIBLE else View.GONE

        // Passes back the item and actionType given to bind, which defaults to DO_NOTHING when
        // omitted.
        binding.refreshIcon.setSafeOnClickListener { callback.invoke(item, actionType) }
    }

    companion object Factory {
        fun inflate2(parent: ViewGroup): EmptyStateViewHolder {
            return EmptyStateViewHolder(
                    ItemEmptyStateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
            )
        }
    }

    /**
     * title and description must be string resource ids, since bind passes them to getString.
     * image is passed to setImageResource.
     */
    data class ErrorModel(
        val title: Int,
        val description: Int,
        val image: Int,
        val isRefresh: Boolean = false
    )
}
