/*
 * Wraps a model as a collection item typed by the delegate's getViewType.
 */
package app.collection

import ui.adapter.ItemDelegate

/**
 * getViewType is read once, when the item is constructed.
 */
data class ComponentCollectionItem<Model : Any>(
    override val identifier: String,
    val component: ItemDelegate,
    override val item: Model,
    override val contentIdentifier: Any = item
) : CollectionItem(identifier, component.getViewType(), item)
