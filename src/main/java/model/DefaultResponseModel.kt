/*
 * Plain value pairing a message string with a status string, both non-null.
 */
package model

data class DefaultResponseModel(
    val message: String,
    val status: String
)
