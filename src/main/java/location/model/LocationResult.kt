package location.model

/**
 * The place picked on the map screen: the map centre's coordinates with the shown place's name
 * (title) and address (detail).
 */
data class LocationResult(
    val latitude: Double,
    val longitude: Double,
    val addressTitle: String,
    val addressDetail: String,
)
