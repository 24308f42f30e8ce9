/*
 * Holds a delivery address with contact name, phone and coordinates; every field may be null.
 */
package delivery.model

data class AddressDelivery(
    val address: String?,
    val addressDetail: String?,
    val name: String?,
    val phoneNumber: String?,
    val latitude: Double?,
    val longitude: Double?
)
