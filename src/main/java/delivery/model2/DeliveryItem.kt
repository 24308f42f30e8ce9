/*
 * Defines a closed set of content item kinds, each a small value holder; images come as either a
 * resource id or a URL, both with a ratio string.
 */
package delivery.model2

import ui.list.ListCell
import delivery.action.ItemAction
import java.util.UUID

sealed class DeliveryItem {
    sealed class ImageItem: DeliveryItem() {
        data class Resource(val image: Int, val ratio: String): ImageItem()
        data class Url(val image: String, val ratio: String): ImageItem()
    }

    data class Bullet(val body: String): DeliveryItem()

    /**
     * Open with a protected constructor, so only subclasses can create instances.
     */
    open class TextItem protected constructor(
        val text: String
    ): DeliveryItem()

    data class Cell(
        val cell: ListCell
    ): DeliveryItem()

    data class TitleDescription(
        val title: String,
        val description: String
    ): DeliveryItem()

    data class Spacer(val size: Int): DeliveryItem()

    data class Divider(
        val marginLeft: Int = 0
    ): DeliveryItem()

     fun getAction(): ItemAction? {
        return null
    }

    /**
     * Builds a new random UUID string on each call, so repeated calls never return a stable id.
     */
    fun generateId(): String = UUID.randomUUID().toString()
}
