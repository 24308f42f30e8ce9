/*
 * Open holder pairing a private status with a publicly readable message.
 */
package error

open class ErrorModel(
    private val status: String,
    val message: String
)
