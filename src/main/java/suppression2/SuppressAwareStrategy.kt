package suppression2

import suppression.SuppressionHelper

/**
 * Adds validation of presence of SDK_INT>=19 (KitKat) before trying to add throwable to suppressed list.
 */
open class SuppressAwareStrategy : SuppressionHelper() {

    private object SdkVersion {
        /**
         * SDK version. null means was not possible to get version code.
         */
        val sdkInt: Int? = (runCatching { Class.forName("android.os.Build\$VERSION") }
                .mapCatching { it.getField("SDK_INT").get(null) }
                .getOrNull() as? Int)
                .takeIf { it != null && it > 0 }
    }

    /**
     * An unknown version counts as supported, so addSuppressed is tried.
     */
    private fun isSuppressionSupported(version: Int): Boolean =
            SdkVersion.sdkInt == null || SdkVersion.sdkInt >= version


    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSuppressionSupported(19)) cause.addSuppressed(exception)
        else super.addSuppressed(cause, exception)
    }

}
