/*
 * Binds one inbox entry into a list row: it builds a "type・time" caption with a leading icon
 * chosen by type, decides whether the action button shows, renders the description as HTML, tints
 * the row by read state and loads an optional banner. Rows are built through Factory.create and
 * then filled by bind for each position. Both click targets report through one callback, and the
 * EmptyStateAction tells the caller which target was tapped.
 */
package app.inbox.ui

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.inbox.InboxItemModel
import app.textformat.DateFormatter
import app.ui.paging.setSafeOnClickListener
import emptystate.EmptyStateAction
import id.branero.mila.R
import inbox.InboxCategory
import module.feature.inbox.databinding.ItemInboxBinding
import ui.extensions.hide
import ui.extensions.loadImageWithOptions
import ui.extensions.show

class InboxViewHolder private constructor(private val binding: ItemInboxBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: InboxItemModel?, callback: (InboxItemModel, EmptyStateAction) -> Unit) {
        // A null item returns at once, so the row keeps whatever an earlier bind put on it.
        item ?: return

        val date = DateFormatter.formatChatTime(item.createdDate)
        binding.txtPublishedDate.text = "${item.type.label}・${date}"
        // Only the start drawable is set and the other three are passed as 0, which clears them;
        // unknown type ids get the same info icon as INFO.
        when (item.type.id) {
            InboxCategory.INFO.code -> binding.txtPublishedDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_filled_info, 0, 0, 0)
            InboxCategory.PROMO.code -> binding.txtPublishedDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_filled_promo, 0, 0, 0)
            InboxCategory.SURVEY.code -> binding.txtPublishedDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_filled_survey, 0, 0, 0)
            else -> binding.txtPublishedDate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_filled_info, 0, 0, 0)
        }
        // The button calls hide() for every PROMO item and for unread INFO or SURVEY items, and
        // show() otherwise; for example, a read SURVEY shows it, a read PROMO does not, and any
        // other type shows it whatever its read state.
        if (item.type.id == InboxCategory.PROMO.code || ((item.type.id == InboxCategory.INFO.code || item.type.id == InboxCategory.SURVEY.code) &&
                    !item.statusRead)
        ) {
            binding.btnAction.hide()
        } else {
            binding.btnAction.show()
        }
        binding.txtTitle.text = item.title

        // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
        // single-argument overload.
        binding.txtDescription.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(item.description, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(item.description)
        }

        // Unread rows use orange_10 and read rows white_10; the colour resource is resolved
        // against the row's own context.
        val background: Int = if (item.statusRead) {
            R.color.white_10
        } else {
            R.color.orange_10
        }

        binding.layoutContainer.setBackgroundColor(ContextCompat.getColor(binding.root.context, background))

        // Both a null URL and an empty one take the hide branch, so a recycled row never keeps an
        // earlier banner visible; the placeholder comes from the inbox module's R, not the app's.
        item.imageUrl?.let { url ->
            if (url.isNotEmpty()) {
                binding.imgBanner.show()
                binding.imgBanner.loadImageWithOptions(
                    url,
                    radius = 32,
                    placeholderRes = id.branero.mila.inbox.R.drawable.bg_solid_white40_with_rounded_corner
                )
            } else {
                binding.imgBanner.hide()
            }
        } ?: run {
            binding.imgBanner.hide()
        }

        // Listeners are set again on every bind so each lambda captures the current item, never
        // the one a recycled row held before.
        binding.layoutContainer.setSafeOnClickListener {
            callback(item, EmptyStateAction.ITEM_CLICK)
        }

        binding.btnAction.setSafeOnClickListener {
            callback(item, EmptyStateAction.DELETE_ITEM_CLICK)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup): InboxViewHolder {
            // attachToParent is false because RecyclerView attaches the row view itself.
            val binding: ItemInboxBinding = ItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InboxViewHolder(binding)
        }
    }
}
