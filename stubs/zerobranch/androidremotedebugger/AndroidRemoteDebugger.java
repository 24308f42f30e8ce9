/*
 * Stand-in for the zerobranch AndroidRemoteDebugger library (served only by a registry this build can't reach): a
 * plain stand-in for a developer's remote log viewer. Its log lines go to Android's log.
 */
package zerobranch.androidremotedebugger;

import android.content.Context;

public final class AndroidRemoteDebugger {
    private static AndroidRemoteDebugger current;

    private AndroidRemoteDebugger() {}

    public static synchronized void init(AndroidRemoteDebugger debugger) {
        current = debugger;
    }

    public static final class Builder {
        public Builder(Context context) {}
        public Builder enabled(boolean enabled) { return this; }
        public Builder disableInternalLogging() { return this; }
        public Builder enableDuplicateLogging() { return this; }
        public Builder disableJsonPrettyPrint() { return this; }
        public Builder disableNotifications() { return this; }
        public Builder excludeUncaughtException() { return this; }
        public AndroidRemoteDebugger build() { return new AndroidRemoteDebugger(); }
    }

    public static final class Log {
        public static void d(String tag, String message) {
            if (current != null) android.util.Log.d(tag, message);
        }
    }
}
