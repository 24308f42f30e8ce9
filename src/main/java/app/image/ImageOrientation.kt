package app.image

/**
 * Image orientation data class
 */
data class ImageOrientation(
    val orientation: Int,
    val angle: Float
)
