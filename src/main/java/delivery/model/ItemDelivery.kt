/*
 * Describes one delivery item by category code, name, weight and dimensions, all nullable.
 */
package delivery.model

data class ItemDelivery(
    val categoryCode: String?,
    val height: Int?,
    val length: Int?,
    val name: String?,
    val weight: Int?,
    val width: Int?
)
