/*
 * Outcome of a PIN check or PIN set, with either result data or error metadata.
 */
package app.verification.pin

import app.model.CheckPin
import app.resources3.ResponseMetadata

data class PINResult(
        val isSuccess: Boolean,
        val checkPin: CheckPin? = null,
        val pin: String = "",
        val error: ResponseMetadata? = null
)
