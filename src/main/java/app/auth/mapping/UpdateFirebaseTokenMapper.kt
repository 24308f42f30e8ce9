/*
 * Implements ResponseMapper for Firebase token updates by returning an empty
 * UpdateFirebaseTokenResult for any response, null included.
 */
package app.auth.mapping

import app.model.UpdateFirebaseTokenResult
import app.resources3.ResponseMapper
import module.domain.auth.data.response.UpdateFirebaseTokenResponse

class UpdateFirebaseTokenMapper : ResponseMapper<UpdateFirebaseTokenResult, Any, UpdateFirebaseTokenResponse?> {
    override fun map(response: UpdateFirebaseTokenResponse?): UpdateFirebaseTokenResult = UpdateFirebaseTokenResult()
}
