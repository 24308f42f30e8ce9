/*
 * Sealed list entries that convert into row types: Expandable into ExpandableRow, and ImageUrlItem
 * into ImageTitleItem.
 */
package app.ui.model

import app.keytext.RowItem.ExpandableRow
import app.keytext.RowItem
import keypair.items.CustomCollectionConfig
import java.util.UUID

sealed class ListItem(
	private val title: String,
	private var description: String = "",
	private var any: Any? = null,
	private var isDividerVisible: Boolean = true
) {
	/**
	 * A random UUID is set per instance; because it lives in the parent, data-class equals and
	 * hashCode ignore it.
	 */
	private var id: String = UUID.randomUUID().toString()

	data class Expandable(
		val title: String,
		private val items: List<RowItem>,
		private val isExpanded: Boolean
	) : ListItem(title) {

		var selection: CustomCollectionConfig? = null
		private var cachedTitle = title

		fun toGroupItem(): ExpandableRow {
			return ExpandableRow(title, items).also {
				// The selected config becomes the row's icon, and it stays null when nothing is
				// selected.
				it.icon = selection
				it.isExpanded = isExpanded
			}
		}
	}

	data class ImageUrlItem(
		val title: String,
		val description: String = "",
		private val type: String = "",
		val imageUrl: String,
		private val isCircle: Boolean,
		private val placeholder: Int? = null
	) : ListItem(title) {

		private var label = title

		fun toTitleItem(): ImageTitleItem {
			// The description becomes the row value; placeholder is not passed, so the result
			// reports 0.
			return ImageTitleItem(title, description, imageUrl, type, isCircle)
		}
	}
}
