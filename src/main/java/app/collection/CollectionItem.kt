package app.collection

/**
 * @param identifier is an identifier for an item to be used as recyclerview item diff utility.
 * @param item is the object to be compared or referred to
 */
open class CollectionItem(
    open val identifier: String,
    open val viewType: Int,
    open val item: Any
) {
    /**
     * Subclasses replace this with a constructor default equal to item.
     */
    open val contentIdentifier: Any = this.item
}
