package module.domain.auth.data.response

import fa.c_2

/**
 * data may be null as well as empty, so callers handle both cases.
 */
data class ProvinceResponse(
    @c_2("message") val message: String?,
    @c_2("status") val status: String?,
    @c_2("data") val data: List<ProvinceData>?
)
