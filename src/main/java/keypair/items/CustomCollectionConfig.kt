/*
 * Holds a factory for extra item delegates, empty by default, and an optional row-to-item mapper.
 */
package keypair.items

import app.collection.CollectionItem
import app.keytext.RowItem
import ui.adapter.ItemDelegate

data class CustomCollectionConfig(
    val createComponents: () -> List<ItemDelegate> = { emptyList() },
    val collectionMapper: ((RowItem) -> CollectionItem?)? = null
)
