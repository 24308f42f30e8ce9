/*
 * Holds the maximum weight, length, height and width allowed for a delivery.
 */
package delivery.model

data class DeliveryConfig(
    val maxWeight: Int,
    val maxLength: Int,
    val maxHeight: Int,
    val maxWidth: Int
)
