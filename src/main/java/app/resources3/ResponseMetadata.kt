package app.resources3

/**
 * Only status is required; the other fields default to empty strings.
 */
open class ResponseMetadata (
    val status: String,
    val message: String = "",
    val data: String = "",
    val type: String = ""
) {
    // The error code, which the server sends in data
    val code: String get() = data
}
