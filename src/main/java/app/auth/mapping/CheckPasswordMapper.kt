/*
 * Builds a CheckPasswordResult from the response's message, and a null message becomes an empty
 * string.
 */
package app.auth.mapping

import app.model.CheckPasswordResult
import module.domain.auth.data.response.CheckPasswordResponse

class CheckPasswordMapper {

    fun toCheckPasswordResult(response: CheckPasswordResponse): CheckPasswordResult =
        CheckPasswordResult(
            response.data.message.orEmpty()
        )

}
