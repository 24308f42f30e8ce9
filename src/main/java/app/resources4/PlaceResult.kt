package app.resources4

/**
 * A place found by search, reverse geocoding or the saved list; the id and coordinates may be
 * filled in after it is built.
 */
data class PlaceResult(
    val name: String?,
    val address: String?,
    var placeId: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
)
