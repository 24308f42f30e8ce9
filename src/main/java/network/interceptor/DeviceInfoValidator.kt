package network.interceptor

import crypto.SecurityConfig
import java.io.IOException
import ue.StringUtils

abstract class DeviceInfoValidator(
    private val coreSecurity: SecurityConfig,
) {
    @Throws(IOException::class)
    open fun validate(isKeyInitiated: Boolean = true): Boolean {
        // Checks run in order IMEI, IMSI, version; the first empty value throws, so only it is
        // reported.
        if (StringUtils.isEmpty(coreSecurity.imei)) throw IOException("IMEI NOT SET!")
        if (StringUtils.isEmpty(coreSecurity.imsi)) throw IOException("IMSI NOT SET!")
        if (StringUtils.isEmpty(coreSecurity.version)) throw IOException("VERSION NOT SET!")

        return true
    }
}
