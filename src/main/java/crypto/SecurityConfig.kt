/*
 * Holds device identity, a development flag and the current CoreSecurityKey for other code to read
 * back. Setters return the same object so calls can chain, and the open setters let subclasses
 * change what they do.
 */
package crypto

import module.libraries.coresec.model.CoreSecurityKey

open class SecurityConfig {
    private var imsi: String = ""
    private var imei: String = ""
    private var version: String = ""
    /**
     * Until withDeviceInfo runs, the strings are empty, this flag is true and the key is a default
     * CoreSecurityKey.
     */
    private var isDevelopment: Boolean = true
    private var coreSecurityKey: CoreSecurityKey = CoreSecurityKey()

    open fun withDeviceInfo(
        imsi: String, imei: String, version: String, isDevelopment: Boolean
    ): SecurityConfig {
        this.imsi = imsi
        this.imei = imei
        this.version = version
        this.isDevelopment = isDevelopment

        return this
    }

    fun getCoreSecurityKey(): CoreSecurityKey {
        return coreSecurityKey
    }

    fun getImei(): String {
        return imei
    }

    fun getImsi(): String {
        return imsi
    }

    fun getVersion(): String {
        return version
    }

    fun isDevelopment(): Boolean {
        return isDevelopment
    }

    open fun setCoreSecurityKey(coreSecurityKey: CoreSecurityKey): SecurityConfig {
        this.coreSecurityKey = coreSecurityKey

        return this
    }
}
