/*
 * Maps a set-PIN response to an empty SetPinResult and ignores its content.
 */
package app.auth.mapping

import app.model.SetPinResult
import module.domain.auth.data.response.SetPinResponse

class SetPinMapper {

    fun toSetPinResult(response: SetPinResponse): SetPinResult =
        SetPinResult()

}
