/*
 * Maps a key agreement response to a core security key, keeping the first, second and third parts
 * in order; a null response or null part becomes an empty string.
 */
package app.security.mapper

import app.crypto.response.KeyAgreementResponse
import module.libraries.coresec.model.CoreSecurityKey

class CoreSecurityKeyMapper {

    fun toCoreSecurityKey(response: KeyAgreementResponse?): CoreSecurityKey {
        return CoreSecurityKey(
            response?.keyAgreementFirst ?: "",
            response?.keyAgreementSecond ?: "",
            response?.keyAgreementThird ?: ""
        )
    }

}
