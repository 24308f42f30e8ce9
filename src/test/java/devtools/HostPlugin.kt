package devtools

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The host's part that Android has before any app code runs: a default handler for uncaught exceptions
 * (Android's logs "FATAL EXCEPTION" and ends the process). Robolectric has none, so a library's own handler
 * that only delegates to the default one (Crashlytics) would otherwise call System.exit and end the whole JVM.
 * Registered in src/test/resources/META-INF/services; runs before each test's Application is created.
 */
class HostPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.println("FATAL EXCEPTION: ${thread.name}")
                e.printStackTrace()
            }
        }
    }
}
