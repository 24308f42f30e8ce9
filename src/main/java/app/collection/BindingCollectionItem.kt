/*
 * Wraps a model as a collection item whose view type comes from bindingClass.
 */
package app.collection

import collection.ViewType

/**
 * contentIdentifier defaults to the model itself.
 */
data class BindingCollectionItem<Model : Any>(
    override val identifier: String,
    val bindingClass: ViewType,
    override val item: Model,
    override val contentIdentifier: Any = item
) : CollectionItem(identifier, bindingClass.viewType, item)
