package module.domain.auth.data.response

import fa.c_2

/**
 * Unlike SetPinResponse, data is nullable here even though its type has no fields.
 */
data class UpdateFirebaseTokenResponse(
    @c_2("data") val data: UpdateFirebaseDataResponse?,
    @c_2("message") val message: String?,
    @c_2("status") val status: String?
)
