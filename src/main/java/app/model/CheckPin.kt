/*
 * PIN check result; message is private, while status and countErr are readable.
 */
package app.model

data class CheckPin(private val message: String,
                    val status: String,
                    val countErr: Int)
