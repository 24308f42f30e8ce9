package module.domain.security.merchant.data.request

import fa.c_2

/**
 * All three keys are required, and none has a default value.
 */
data class KeyAgreementRequest(
    @c_2("Amara") val key1: String,
    @c_2("Bonar") val key2: String,
    @c_2("Cello") val key3: String
)
