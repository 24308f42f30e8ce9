/*
 * Returns the superclass's b() result below API 24 and a new oe.a_2 otherwise, using an SDK level
 * read by reflection.
 */
package app.compat

import random.source.c_2

open class SdkAwareFactory : ge.a_2() {
    /**
     * An unreadable SDK level counts as not legacy, so b() then takes the oe.a_2 path.
     */
    private val isLegacySdk: Boolean =
        if (SdkVersion.sdkInt != null) SdkVersion.sdkInt < 24 else false

    override fun b(): c_2 {
        return if (isLegacySdk) super.b() else oe.a_2()
    }

    // SDK_INT read by reflection; null when unavailable or not positive
    private object SdkVersion {
        val sdkInt =
            runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT") }
                .mapCatching { it[null] as Int }
                .getOrNull()
                ?.takeIf { it > 0 }
    }
}
