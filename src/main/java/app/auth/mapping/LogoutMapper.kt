/*
 * Maps any logout response, null included, to an empty LogoutResult and ignores the response's
 * content.
 */
package app.auth.mapping

import app.model.LogoutResult
import app.resources3.ResponseMapper
import module.domain.auth.data.response.LogoutResponse

class LogoutMapper : ResponseMapper<LogoutResult, Any, LogoutResponse?> {
    override fun map(response: LogoutResponse?): LogoutResult = LogoutResult()
}
