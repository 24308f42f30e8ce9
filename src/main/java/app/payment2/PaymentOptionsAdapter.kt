/*
 * Turns wallet rows into collection items for ItemCollectionAdapter. updateItems maps each
 * WalletEntry or PayLaterEntry to a ComponentCollectionItem with a matching holder. Each item is
 * keyed by the entry's key, and every holder shares one listener. The mapped list then goes to
 * setItems. createFactories registers the same two holder types as delegates.
 */
package app.payment2

import android.content.Context
import app.collection.ComponentCollectionItem
import app.collection.CollectionItem
import app.wallet.items.PayLaterItemHolder
import app.wallet.items.WalletItemHolder
import collection.ItemCollectionAdapter
import app.keytext.RowItem.WalletListRow
import app.keytext.RowItem.WalletListRow.WalletItem.PayLaterEntry
import app.keytext.RowItem.WalletListRow.WalletItem.WalletEntry
import ui.adapter.ItemDelegate

class PaymentOptionsAdapter(
    context: Context,
    private val componentListener: ItemCollectionAdapter.ItemEventHandler
): ItemCollectionAdapter(context) {

    private val items = hashMapOf<String, ItemDelegate>()

    private fun toDisplayItems(collection: List<WalletListRow.WalletItem>): List<CollectionItem> =
        collection.map {
            // The when has no else branch, so it must cover every WalletItem subtype. A new
            // subtype needs a branch here.
            when (it) {
                is WalletEntry -> ComponentCollectionItem(it.key, WalletItemHolder(componentListener), it)
                is PayLaterEntry -> ComponentCollectionItem(it.key, PayLaterItemHolder(
                    componentListener
                ), it)
            }
        }

    fun updateItems(collection: List<WalletListRow.WalletItem>) {
        setItems(
            list = toDisplayItems(collection)
        )
    }

    override fun createFactories(): List<ItemDelegate> {

        // put replaces any delegate already stored under the same key, so repeated calls still
        // leave exactly two delegates.
        items.put("item_wallet", WalletItemHolder(componentListener))
        items.put("item_paylater", PayLaterItemHolder(componentListener))

        // Values come from a HashMap, so the order of the returned delegates is not fixed.
        return items.map { item -> item.value }
    }
}
