/*
 * Checks that the security config holds the device identifiers and the version before a request
 * may proceed.
 */
package network.interceptor

import crypto.SecurityConfig
import java.io.IOException
import kotlin.text.isNullOrEmpty

abstract class DeviceInfoValidator(
    private val coreSecurity: SecurityConfig,
) {
    @Throws(IOException::class)
    open fun validate(isKeyInitiated: Boolean = true): Boolean {
        if (coreSecurity.getImei().isNullOrEmpty()) throw IOException("IMEI NOT SET!")
        if (coreSecurity.getImsi().isNullOrEmpty()) throw IOException("IMSI NOT SET!")
        if (coreSecurity.getVersion().isNullOrEmpty()) throw IOException("VERSION NOT SET!")

        return true
    }
}
