/*
 * Describes an item category by numeric id, code string and name.
 */
package delivery.model

data class DeliveryItemCategory(
    val id: Int,
    val code: String,
    val name: String
)
