/*
 * Holds one private invoice ID and has no serialization annotations.
 */
package module.mila.domain.delivery.data.request

data class CancelDeliveryRequest(
    private val invoiceId: String
)
