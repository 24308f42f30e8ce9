/*
 * Immutable merchant profile record; every field is nullable but has an empty-text or zero
 * default, so Merchant() needs no arguments.
 */
package app.account

data class Merchant(
    val shortCode: String? = "",
    val merchantName: String? = "",
    val merchantLogo: String? = "",
    val brandName: String? = "",
    val cityName: String? = "",
    val address: String? = "",
    val postalCode: Int? = 0,
    val geoLocName: String? = "",
    val latitude: Double? = .0,
    val longitude: Double? = .0,
    val nMid: String? = "",
    val ownerName: String? = ""
)
