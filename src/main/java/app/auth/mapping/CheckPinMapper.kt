/*
 * Copies the check-PIN response's message, status and error count into CheckPin, and null strings
 * become empty.
 */
package app.auth.mapping

import app.model.CheckPin
import util.orDefault
import module.domain.auth.data.response.CheckPinResponse

class CheckPinMapper {

    fun toCheckPinResult(response: CheckPinResponse): CheckPin =
        CheckPin(
            response.data.message.orEmpty(),
            response.data.status.orEmpty(),
            response.data.countErr.orDefault(),
        )

}
