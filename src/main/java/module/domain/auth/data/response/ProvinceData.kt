package module.domain.auth.data.response

import fa.c_2

/**
 * Any field may be null; no defaults are applied in this class.
 */
data class ProvinceData(
    @c_2("id") val id: Int?,
    @c_2("code") val code: String?,
    @c_2("name") val name: String?
)
