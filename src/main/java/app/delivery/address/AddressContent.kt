/*
 * Holds one delivery address as a map image URL, a title, detail text and latitude and longitude
 * coordinates.
 */
package app.delivery.address

data class AddressContent(
    val mapImageUrl: String,
    val addressTitle: String,
    val addressDetail: String,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * The printed text starts with the label Content, not the class name.
     */
    override fun toString(): String {
        return "Content(mapImageUrl=${mapImageUrl}, addressTitle=${addressTitle}, addressDetail=${addressDetail}, latitude=${latitude}, longitude=${longitude})"
    }
}
