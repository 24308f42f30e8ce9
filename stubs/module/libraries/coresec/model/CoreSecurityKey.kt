// Stand-in for module.libraries.coresec.model.CoreSecurityKey of the private library
// module.libraries.coresec (not shipped with the sources). Written from its callers: crypto/KeyExchange,
// crypto/SecurityConfig, app/keyagreement/*, app/security*, security/repository, zalvalio, request/RequestEncryptor.
// It holds three key-agreement values (private keys, public keys or shared secrets, as hex text); empty by default.
package module.libraries.coresec.model

data class CoreSecurityKey(
    // The getters get other JVM names so that the Java-style getKeyAgreementX() calls (RequestEncryptor) resolve too.
    @get:JvmName("keyAgreementFirstValue") val keyAgreementFirst: String = "",
    @get:JvmName("keyAgreementSecondValue") val keyAgreementSecond: String = "",
    @get:JvmName("keyAgreementThirdValue") val keyAgreementThird: String = ""
) {
    fun getKeyAgreementFirst(): String = keyAgreementFirst
    fun getKeyAgreementSecond(): String = keyAgreementSecond
    fun getKeyAgreementThird(): String = keyAgreementThird
}
