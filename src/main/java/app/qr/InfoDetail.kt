package app.qr

/**
 * One row of a guide sheet (GET active/content/{code}): icon url, name and description.
 */
data class InfoDetail(
    val icon: String,
    val name: String,
    val description: String,
)
