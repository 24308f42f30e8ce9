package sdkversion

import android.os.Build

/**
 * Compares the device's API level with fixed Android releases; one check always returns true.
 */
object SdkChecks {
    fun isAlwaysSupported(): Boolean = true

    fun isAtLeastMarshmallow(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
