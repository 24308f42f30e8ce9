package module.domain.auth.data.response

import fa.c_2

/**
 * data is non-null but has no fields; only message and status carry information.
 */
data class SetPinResponse(
    @c_2("message") val message: String?,
    @c_2("status") val status: String?,
    @c_2("data") val data: SetPin
)
