/*
 * Configures a remote debugger that is enabled and duplicates logs, and that leaves out
 * notifications, pretty JSON, internal logging and uncaught exceptions.
 */
package analytics3

import android.app.Application
import zerobranch.androidremotedebugger.AndroidRemoteDebugger

class RemoteDebuggerTracker(private val application: Application) {

    /**
     * Every read builds a fresh instance.
     */
    val remoteDebugger: AndroidRemoteDebugger
        get() = AndroidRemoteDebugger.Builder(application)
            .enabled(true)
            .disableInternalLogging()
            .enableDuplicateLogging()
            .disableJsonPrettyPrint()
            .disableNotifications()
            .excludeUncaughtException()
            .build()
}
