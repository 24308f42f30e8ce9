/*
 * Meets the ResponseMapper contract for forgot-password calls by returning an empty
 * ForgotPasswordResult.
 */
package app.auth.mapping

import app.model.ForgotPasswordResult
import app.resources3.ResponseMapper
import module.domain.auth.data.response.ForgotPasswordResponse

class ForgotPasswordMapper : ResponseMapper<ForgotPasswordResult, Any, ForgotPasswordResponse?> {
    /**
     * Accepts a null response and ignores its content, so each call returns a new result.
     */
    override fun map(response: ForgotPasswordResponse?): ForgotPasswordResult = ForgotPasswordResult()
}
