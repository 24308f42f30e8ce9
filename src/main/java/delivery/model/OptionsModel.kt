/*
 * Groups shipment options under an invoice id, where each shipment lists its couriers.
 */
package delivery.model

data class OptionsModel(
    var invoiceId: String,
    var options: List<ShipmentModel>
) {
    data class ShipmentModel(
        var name: String,
        var description: String,
        var image: String,
        var courier: List<CourierModel>
    )

    /**
     * Price is text beside a numeric amount; selected is this class's only mutable field and
     * starts false.
     */
    data class CourierModel(
        val partnerCode: String,
        val deliveryType: String,
        val name: String,
        val price: String,
        val amount: Long,
        val isAvailable: Boolean,
        var selected: Boolean = false
    )
}
